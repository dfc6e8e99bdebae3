/*
 * Robolectric tests that drive the new-configuration wizard and the update screen by tapping
 * views. After the taps they check what the simulated shifter received and what the screens show.
 * Each test starts from a fresh shifter and home screen.
 */
package com.lannovan.archer;

import com.lannovan.archer.UI.Home.HomeActivity;
import com.lannovan.archer.UI.NewConfig.GearActivity;
import com.lannovan.archer.UI.NewConfig.HeadsUpActivity;
import com.lannovan.archer.UI.UpdateConfig.ConfigActivity;
import com.lannovan.archer.UI.WizardActivity;
import com.lannovan.components.gearview.GearView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shifter.D1xShifter;
import shifter.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new configuration, and updating the current one. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {
    D1xShifter shifter;
    HomeActivity home;

    @Before
    public void setUp() {
        shifter = Phone.setUp();
        home = UserSteps.home();
    }

    @Test
    public void newConfigurationWritesTheGearCountAndCopiesPwmIntoNewGears() {
        UserSteps.tap(home, R.id.btn_new);
        HeadsUpActivity headsUp = (HeadsUpActivity) Phone.follow(home);
        UserSteps.tap(headsUp, R.id.btnProceed);
        GearActivity gear = (GearActivity) Phone.follow(headsUp);
        // Just reaching the gear screen writes gear 1 and its PWM, before any tap.
        assertEquals("[CurrentGear=1, CurrentPWM=1960]", shifter.writes.toString());
        // Ten taps up read 20 and eleven taps down then read 9. So the count starts at 10 and
        // moves by one per tap.
        for (int i = 0; i < 10; i++)
            UserSteps.tap(gear, R.id.btn_plus);
        assertEquals("20", UserSteps.text(gear, R.id.txtGearNum));
        for (int i = 0; i < 11; i++)
            UserSteps.tap(gear, R.id.btn_minus);
        assertEquals("9", UserSteps.text(gear, R.id.txtGearNum));
        UserSteps.tap(gear, R.id.btn_next);

        WizardActivity wizard = (WizardActivity) Phone.follow(gear);
        // The wizard takes three Next taps before it opens the config screen.
        UserSteps.tap(wizard, R.id.btnNext);
        UserSteps.tap(wizard, R.id.btnNext);
        UserSteps.tap(wizard, R.id.btnNext);
        ConfigActivity config = (ConfigActivity) Phone.follow(wizard);
        assertEquals(9, shifter.value("NumGears")[0]);
        assertEquals(1, shifter.value("CurrentGear")[0]);
        // The chosen count of 9 reaches both the shifter's NumGears and the config GearView, with
        // gear 1 current.
        assertEquals(9, ((GearView) config.findViewById(R.id.gearView)).getNumGear());

        UserSteps.tap(config, R.id.btn_gear_up);
        assertEquals(2, shifter.value("CurrentGear")[0]);
        // The new gear 2 gets gear 1's PWM of 1960, and the label shows 2000 - 1960 = 40.
        assertEquals(1960, shifter.pwm(2));
        assertEquals("40", UserSteps.text(config, R.id.txt_pwm));
        // Leaving gear 2 and coming back must not change its stored PWM.
        UserSteps.tap(config, R.id.btn_gear_down);
        UserSteps.tap(config, R.id.btn_gear_up);
        assertEquals(1960, shifter.pwm(2));
    }

    @Test
    public void headsUpCanInitTheMotorOrGoBack() throws InterruptedException {
        UserSteps.tap(home, R.id.btn_new);
        HeadsUpActivity headsUp = (HeadsUpActivity) Phone.follow(home);
        UserSteps.tap(headsUp, R.id.btnInitMotor);
        Thread.sleep(300);
        Phone.idle();
        // The second PWM write is checked only after the 300 ms sleep and Phone.idle.
        assertEquals("[CurrentGear=1, CurrentPWM=1900, CurrentPWM=1960]", shifter.writes.toString());
        // btnStraight skips the motor init. Next on the gear screen reached this way opens the
        // config screen directly, with no wizard.
        UserSteps.tap(headsUp, R.id.btnStraight);
        GearActivity gear = (GearActivity) Phone.follow(headsUp);
        UserSteps.tap(gear, R.id.btn_next);
        assertEquals(ConfigActivity.class.getName(), shadowOf(gear).getNextStartedActivity().getComponent().getClassName());

        UserSteps.tap(home, R.id.btn_new);
        HeadsUpActivity again = (HeadsUpActivity) Phone.follow(home);
        UserSteps.tap(again, R.id.btnGoBack);
        assertTrue(again.isFinishing());
    }

    @Test
    public void updateConfigurationMovesGearsAndTrimsPwm() {
        UserSteps.tap(home, R.id.btn_update);
        ConfigActivity config = (ConfigActivity) Phone.follow(home);
        // Update starts on gear 1, whose PWM of 1930 shows as 2000 - 1930 = 70.
        assertEquals(String.valueOf(2000 - 1930), UserSteps.text(config, R.id.txt_pwm));
        UserSteps.tap(config, R.id.btn_gear_up);
        assertEquals(2, shifter.value("CurrentGear")[0]);
        assertEquals(2, ((GearView) config.findViewById(R.id.gearView)).getCurGear());
        assertEquals(String.valueOf(2000 - 1870), UserSteps.text(config, R.id.txt_pwm));

        // Trim on gear 2, starting from 1870. Double right adds 20, giving 1890. Single right
        // writes 1875 and then 1895, ending 5 higher. Single left takes 5 off, back to 1890.
        // Double left takes 20 off, back to 1870, shown as 130.
        UserSteps.tap(config, R.id.btn_right_double);
        assertEquals(1890, shifter.pwm(2));
        UserSteps.tap(config, R.id.btn_right_single);
        assertEquals("[CurrentPWM=1875, CurrentPWM=1895]", shifter.writes.subList(shifter.writes.size() - 2, shifter.writes.size()).toString());
        UserSteps.tap(config, R.id.btn_left_single);
        assertEquals(1890, shifter.pwm(2));
        UserSteps.tap(config, R.id.btn_left_double);
        assertEquals(1870, shifter.pwm(2));
        assertEquals("130", UserSteps.text(config, R.id.txt_pwm));
        // Trimming gear 2 leaves gear 1 at 1930.
        assertEquals(1930, shifter.pwm(1));

        // Two taps down from gear 2 stop at gear 1.
        UserSteps.tap(config, R.id.btn_gear_down);
        UserSteps.tap(config, R.id.btn_gear_down);
        assertEquals(1, shifter.value("CurrentGear")[0]);
        // Done opens home, and the config screen's views are still in place.
        UserSteps.tap(config, R.id.btn_done);
        assertEquals(HomeActivity.class.getName(), shadowOf(config).getNextStartedActivity().getComponent().getClassName());
        assertFalse(config.findViewById(R.id.btn_gear_up) == null);
    }
}
