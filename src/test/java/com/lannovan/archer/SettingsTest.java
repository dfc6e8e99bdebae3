package com.lannovan.archer;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.lannovan.archer.UI.DeviceList.DeviceListActivity;
import com.lannovan.archer.UI.MetricsActivity;
import com.lannovan.archer.UI.OvershootActivity;
import com.lannovan.archer.UI.Setting.AutoShutDown.AutoShutDownActivity;
import com.lannovan.archer.UI.Setting.ChangeShifterCable.CableChangeActivity;
import com.lannovan.archer.UI.Setting.ChangeShifterCable.CableHeadsUpActivity;
import com.lannovan.archer.UI.Setting.HomeGear.HomeGearActivity;
import com.lannovan.archer.UI.Setting.HomeGear.HomeGearOptionActivity;
import com.lannovan.archer.UI.Setting.PairRemote.PairRemoteHeadsupActivity;
import com.lannovan.archer.UI.Setting.PrivacyPolicyActivity;
import com.lannovan.archer.UI.Setting.QuickShift.QuickShiftActivity;
import com.lannovan.archer.UI.Setting.SettingActivity;
import com.lannovan.archer.UI.Setting.ShiftActivity;
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;
import com.lannovan.archer.Utils.Utils;
import com.lannovan.components.gearview.GearView;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shifter.D1xShifter;
import shifter.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen and each screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Rebuilt before every test, so values written in one test never reach the next; tests seed it
     * with set and read it back with value, intValue and pwm.
     */
    D1xShifter shifter;

    @Before
    public void setUp() {
        // Phone.setUp also clears the app's singletons, so each test starts from the shifter's
        // table: gear 1 of 11, firmware "1.2".
        shifter = Phone.setUp();
    }

    /**
     * Each call walks the whole path again, from the device list through home to settings, so a
     * settings screen opened after a firmware or value change reads the shifter afresh; the cast
     * throws if the settings button started another screen.
     */
    SettingActivity settings() {
        com.lannovan.archer.UI.Home.HomeActivity home = UserSteps.home();
        UserSteps.tap(home, R.id.btn_setting);
        return (SettingActivity) Phone.follow(home);
    }

    <T> T open(SettingActivity settings, int button, Class<T> screen) {
        // Phone.follow returns null when the tap started nothing, which Class.cast passes through;
        // Class.cast throws ClassCastException when a different screen came up.
        UserSteps.tap(settings, button);
        return screen.cast(Phone.follow(settings));
    }

    static void slide(SeekBar bar, int progress) {
        // SeekBar.setProgress from code does not call onStopTrackingTouch, so the listener is
        // taken from the Robolectric shadow and called by hand, as at the end of a drag; a bar
        // with no listener gives a NullPointerException here. Idle then lets the writes it queued
        // reach the shifter.
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        Phone.idle();
    }

    @Test
    public void settingsSwitchesWriteAndReadBack() {
        // Seeded through set, which logs no write, so the settings screen reads home gear 3 when
        // it opens and shows the get-me-home state as "ON".
        shifter.set("HomeGear", new byte[]{3});
        SettingActivity settings = settings();
        Switch reverse = settings.findViewById(R.id.switchReverseShiftButton);
        // SwitchOrder starts at 0 in the shifter's table, so the reverse switch opens unchecked;
        // one tap writes 1 and the switch then reads checked.
        assertFalse(reverse.isChecked());
        UserSteps.tap(settings, R.id.switchReverseShiftButton);
        assertEquals(1, shifter.value("SwitchOrder")[0]);
        assertTrue(reverse.isChecked());
        assertEquals("ON", UserSteps.text(settings, R.id.txt_GMHG_state));
        // firmware 1 and up: no low power row, and the overshoot entry
        assertEquals(View.GONE, settings.findViewById(R.id.containerLowPowerMode).getVisibility());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.btn_overshoot).getVisibility());
    }

    @Test
    public void lowPowerModeIsOfferedBelowFirmwareOneAndLocksItsRows() {
        // Set before settings() so the screen reads "0.26" when it opens; at the default "1.2" the
        // same two rows flip, as the previous test checks.
        shifter.setFirmware("0.26");
        SettingActivity settings = settings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.containerLowPowerMode).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.btn_overshoot).getVisibility());
        UserSteps.tap(settings, R.id.switchLowPowerMode);
        assertEquals(1, shifter.value("LowPowerMode")[0]);
        assertTrue(((Switch) settings.findViewById(R.id.switchLowPowerMode)).isChecked());
        // With low power on, the get-me-home row stops taking taps and its texts change colour:
        // red for its state, gray for the auto shutdown title.
        assertFalse(settings.findViewById(R.id.btn_GetMeHomeGear).isClickable());
        assertEquals(Color.RED, ((TextView) settings.findViewById(R.id.txt_GMHG_state)).getCurrentTextColor());
        assertEquals(Color.GRAY, ((TextView) settings.findViewById(R.id.txt_AutoShutDown_title)).getCurrentTextColor());
    }

    @Test
    public void shiftMovesTheShifterAndLocksTheButtonsUntilReadBack() {
        ShiftActivity shift = open(settings(), R.id.btn_Shift, ShiftActivity.class);
        View up = shift.findViewById(R.id.btn_gear_up);
        assertTrue(up.isClickable());
        // The click disables the button at once, before the looper runs; only after idle, when the
        // write and its read-back are done, is it clickable again, with the gear view at 2 (up
        // from gear 1).
        up.performClick();
        assertFalse(up.isClickable());
        Phone.idle();
        assertTrue(up.isClickable());
        assertEquals(2, shifter.value("CurrentGear")[0]);
        assertEquals(2, ((GearView) shift.findViewById(R.id.gearView)).getCurGear());
        // From gear 2, two taps down end at 1, not 0: the second tap does not move the shifter
        // below gear 1.
        UserSteps.tap(shift, R.id.btn_gear_down);
        UserSteps.tap(shift, R.id.btn_gear_down);
        assertEquals(1, shifter.value("CurrentGear")[0]);
    }

    @Test
    public void quickShiftWritesAndReadsBack() {
        QuickShiftActivity quick = open(settings(), R.id.btn_QuickShift, QuickShiftActivity.class);
        SeekBar delay = quick.findViewById(R.id.seekbar_delayTime);
        // QuickShiftDelay starts at 300 and shows as progress 2; the slides below turn 8 into 600
        // and 0 into 200, so progress p stands for 200 + 50 p ms. The bar stays disabled while
        // QuickShiftState is 0.
        assertEquals(2, delay.getProgress());
        assertFalse(delay.isEnabled());
        UserSteps.tap(quick, R.id.switch_QuickShift);
        assertEquals(1, shifter.value("QuickShiftState")[0]);
        assertTrue(delay.isEnabled());
        slide(delay, 8);
        assertEquals(600, shifter.intValue("QuickShiftDelay"));
        slide(delay, 0);
        assertEquals(200, shifter.intValue("QuickShiftDelay"));
        // QuickShiftUp starts at 1, so five taps stop at 4: three raise it and the last two leave
        // it there. Likewise QuickShiftDown goes from 1 to 0 on the first minus tap and stays at
        // 0.
        for (int i = 0; i < 5; i++)
            UserSteps.tap(quick, R.id.btn_up_plus);
        assertEquals(4, shifter.value("QuickShiftUp")[0]);
        assertEquals("4", UserSteps.text(quick, R.id.txt_up_number));
        for (int i = 0; i < 2; i++)
            UserSteps.tap(quick, R.id.btn_down_minus);
        assertEquals(0, shifter.value("QuickShiftDown")[0]);
    }

    @Test
    public void pairRemoteTextFollowsTheFirmwareAndProceedWritesMode1() {
        SettingActivity settings = settings();
        // At the default firmware "1.2" the screen shows the v1 description. Proceed writes Mode 1
        // and starts the device list; that intent is only checked, not followed.
        PairRemoteHeadsupActivity pair = open(settings, R.id.btn_PairRemote, PairRemoteHeadsupActivity.class);
        assertEquals(pair.getString(R.string.str_PairRemote_desc_v1), UserSteps.text(pair, R.id.txt_desc));
        UserSteps.tap(pair, R.id.btnProceed);
        assertEquals(1, shifter.value("Mode")[0]);
        assertEquals(DeviceListActivity.class.getName(), shadowOf(pair).getNextStartedActivity().getComponent().getClassName());

        // The first settings chain is left open; the second one, opened after the firmware change
        // to "0.25", shows the older description.
        shifter.setFirmware("0.25");
        PairRemoteHeadsupActivity old = open(settings(), R.id.btn_PairRemote, PairRemoteHeadsupActivity.class);
        assertEquals(old.getString(R.string.str_PairRemote_desc), UserSteps.text(old, R.id.txt_desc));
    }

    @Test
    public void homeGearIsChosenAndTheSwitchTurnsItOff() {
        // HomeGear starts at 0 in the table, so the settings row opens the option screen first;
        // its switch leads on to the gear screen, whose gear view has 11 gears from NumGears.
        HomeGearOptionActivity option = open(settings(), R.id.btn_GetMeHomeGear, HomeGearOptionActivity.class);
        UserSteps.tap(option, R.id.btn_switch);
        HomeGearActivity homeGear = (HomeGearActivity) Phone.follow(option);
        assertEquals(11, ((GearView) homeGear.findViewById(R.id.gearView)).getNumGear());
        // Two taps up from home gear 0 write 2, and Done then finishes the screen.
        UserSteps.tap(homeGear, R.id.btn_gear_up);
        UserSteps.tap(homeGear, R.id.btn_gear_up);
        assertEquals(2, shifter.value("HomeGear")[0]);
        assertEquals(2, ((GearView) homeGear.findViewById(R.id.gearView)).getCurGear());
        UserSteps.tap(homeGear, R.id.btn_done);
        assertTrue(homeGear.isFinishing());

        // with a home gear set, the settings row opens the gear screen itself
        HomeGearActivity again = open(settings(), R.id.btn_GetMeHomeGear, HomeGearActivity.class);
        // Tapping the switch on the gear screen writes home gear 0 and closes that screen straight
        // away.
        UserSteps.tap(again, R.id.btn_switch);
        assertEquals(0, shifter.value("HomeGear")[0]);
        assertTrue(again.isFinishing());
    }

    @Test
    public void autoShutdownShowsAndWritesMinutesAndWakeUp() {
        AutoShutDownActivity auto = open(settings(), R.id.btn_AutoShutDown, AutoShutDownActivity.class);
        // The bars open at the shifter's values, AutoShutDown 15 and MotionThreshold 3000, and the
        // wake-up row shows at firmware "1.2".
        assertEquals(15, ((SeekBar) auto.findViewById(R.id.seekbar_autoshutdown)).getProgress());
        assertEquals("15 min", UserSteps.text(auto, R.id.txt_autoshutdown_time));
        assertEquals(View.VISIBLE, auto.findViewById(R.id.wakeup_container).getVisibility());
        assertEquals("3000", UserSteps.text(auto, R.id.txt_wakeup_time));
        ((SeekBar) auto.findViewById(R.id.seekbar_autoshutdown)).setProgress(45);
        ((SeekBar) auto.findViewById(R.id.seekbar_wakeup)).setProgress(4200);
        // The progress set above changes nothing on the shifter by itself; the values reach it
        // when Done is tapped, 45 as one byte and 4200 as a two-byte value read back with
        // intValue.
        UserSteps.tap(auto, R.id.btnDone);
        assertEquals(45, shifter.value("AutoShutDown")[0]);
        assertEquals(4200, shifter.intValue("MotionThreshold"));
        assertTrue(auto.isFinishing());

        shifter.setFirmware("0.25");
        AutoShutDownActivity old = open(settings(), R.id.btn_AutoShutDown, AutoShutDownActivity.class);
        assertEquals(View.GONE, old.findViewById(R.id.wakeup_container).getVisibility());
    }

    @Test
    public void changeShifterCableSendsGearOneThenPwm2000() {
        SettingActivity settings = settings();
        CableHeadsUpActivity cable = open(settings, R.id.btn_ChangeShifterCable, CableHeadsUpActivity.class);
        // Cleared after the heads-up screen opened, so the list holds only what the two buttons
        // cause.
        shifter.writes.clear();
        UserSteps.tap(cable, R.id.btnGoBack);
        assertTrue(cable.isFinishing());
        assertTrue(shifter.writes.isEmpty());

        // The same settings activity is used again: Robolectric's getNextStartedActivity consumes
        // each intent it returns, so follow takes the one this second tap started.
        CableHeadsUpActivity proceed = open(settings, R.id.btn_ChangeShifterCable, CableHeadsUpActivity.class);
        UserSteps.tap(proceed, R.id.btnProceed);
        // Proceed writes gear 1, then PWM 2000, in that order; because the shifter stores
        // CurrentPWM for the current gear, gear 1's PWM goes from its starting 1930 to 2000.
        assertEquals("[CurrentGear=1, CurrentPWM=2000]", shifter.writes.toString());
        assertEquals(2000, shifter.pwm(1));
        assertTrue(proceed.isFinishing());
    }

    @Test
    public void cableChangeRestoresThePwmItReadAndDoneBeforeTheReadMovesNothing() {
        UserSteps.home();
        // Home first, so the shifter is connected before the cable screen starts on its own,
        // outside the settings path. Opening it leaves gear 1 at PWM 2000, and Done puts back
        // 1930, the value gear 1 had when the screen read it.
        CableChangeActivity change = Phone.start(CableChangeActivity.class);
        assertEquals(2000, shifter.pwm(1));
        UserSteps.tap(change, R.id.btnDone);
        assertEquals(1930, shifter.pwm(1));

        // reads in flight hold the queue past the first frame, so Done comes before the screen's
        // own read
        for (int i = 0; i < 10; i++)
            ArcherScanModule.sharedInstance().readData(EnumArcherUUID.BattShifter);
        shifter.writes.clear();
        // Robolectric.buildActivity, unlike Phone.start, does not idle, so Done is tapped while
        // the screen's own read still waits behind the ten queued reads; nothing is written and
        // gear 1 stays at 1930.
        CableChangeActivity early = Robolectric.buildActivity(CableChangeActivity.class).setup().get();
        UserSteps.tap(early, R.id.btnDone);
        assertEquals("[]", shifter.writes.toString());
        assertEquals(1930, shifter.pwm(1));
    }

    @Test
    public void metricsShowAndResetFoldsShiftsIntoTheOdometer() {
        MetricsActivity metrics = open(settings(), R.id.btn_metrics, MetricsActivity.class);
        // All values come from the shifter's table: the yyMMdd reset date reformatted,
        // ShiftCounter 1234, an odometer of 6234 that is Odometer 5000 plus the 1234 shifts,
        // ShiftBatteryVoltage 3712 shown as 3.71, LowPowerMode 0 shown as OFF, and firmware "1.2".
        assertEquals("01-Mar-2025", UserSteps.text(metrics, R.id.lastResetDateTextView));
        assertEquals("1234", UserSteps.text(metrics, R.id.numberOfShiftsTextView));
        assertEquals("6234", UserSteps.text(metrics, R.id.odometerTextView));
        assertEquals("3.71", UserSteps.text(metrics, R.id.csvTextView));
        assertEquals("OFF", UserSteps.text(metrics, R.id.lpmTextView));
        assertEquals("Shifter: v1.2", UserSteps.text(metrics, R.id.shifterVersionTextView));
        assertEquals("Remote: No Paired Remote", UserSteps.text(metrics, R.id.remoteVersionTextView));

        UserSteps.tap(metrics, R.id.resetButton);
        // Reset writes ShiftCounter 0 and Odometer 6234 (5000 plus 1234 shifts), so the shown
        // odometer stays 6234. The reset date becomes today's yyMMdd in Locale.US, and the 3712
        // reading is shown as 3.71 and returned by Utils.getLastResetVoltage.
        assertEquals(0, shifter.intValue("ShiftCounter"));
        assertEquals(6234, shifter.intValue("Odometer"));
        assertEquals(new SimpleDateFormat("yyMMdd", Locale.US).format(new Date()), new String(shifter.value("LastResetDate")));
        assertEquals("6234", UserSteps.text(metrics, R.id.odometerTextView));
        assertEquals("3.71", UserSteps.text(metrics, R.id.lrvTextView));
        assertEquals(3712, Utils.getLastResetVoltage(metrics));
    }

    @Test
    public void overshootWritesAndReadsBack() {
        OvershootActivity overshoot = open(settings(), R.id.btn_overshoot, OvershootActivity.class);
        CheckBox enable = overshoot.findViewById(R.id.overshootCheckBox);
        // The screen opens from the table: OvershootEnable 1 checks the box, OvershootDownDistance
        // 10 shows as "10" and OvershootUpDelay 150 as "150ms".
        assertTrue(enable.isChecked());
        assertEquals("10", UserSteps.text(overshoot, R.id.downDistanceTextView));
        assertEquals("150ms", UserSteps.text(overshoot, R.id.upDelayTextView));
        slide(overshoot.findViewById(R.id.downDistanceSeekBar), 4);
        slide(overshoot.findViewById(R.id.downDelaySeekBar), 3);
        slide(overshoot.findViewById(R.id.upDistanceSeekBar), 5);
        slide(overshoot.findViewById(R.id.upDelaySeekBar), 6);
        // The written values show each bar's step: distance progress 4 gives 20 and 5 gives 25, so
        // 5 per step; delay progress 3 gives 150 and 6 gives 300, so 50 ms per step.
        assertEquals(20, shifter.value("OvershootDownDistance")[0]);
        assertEquals(150, shifter.intValue("OvershootDownDelay"));
        assertEquals(25, shifter.value("OvershootUpDistance")[0]);
        assertEquals(300, shifter.intValue("OvershootUpDelay"));
        assertEquals("300ms", UserSteps.text(overshoot, R.id.upDelayTextView));
        // Unchecking writes OvershootEnable 0 and disables the bars.
        UserSteps.tap(overshoot, R.id.overshootCheckBox);
        assertEquals(0, shifter.value("OvershootEnable")[0]);
        assertFalse(overshoot.findViewById(R.id.upDelaySeekBar).isEnabled());
    }

    @Test
    public void privacyPolicyLoadsTheBundledPage() throws Exception {
        PrivacyPolicyActivity privacy = open(settings(), R.id.btn_privacy, PrivacyPolicyActivity.class);
        WebView page = privacy.findViewById(R.id.privacyPolicyWebView);
        // Checks both that the page is loaded from the app's assets and that the asset exists with
        // the expected title; the "\\A" delimiter makes next() return the whole stream as one
        // token.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(page).getLastLoadedUrl());
        try (InputStream in = privacy.getAssets().open("privacy_policy.html")) {
            assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("<title>Privacy Policy</title>"));
        }
    }
}
