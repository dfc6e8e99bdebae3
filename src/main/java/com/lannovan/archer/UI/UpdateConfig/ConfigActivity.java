/*
 * Lets the user step between gears and adjust the current gear's PWM through the inherited
 * scanner, showing the gear in a GearView and the PWM as 2000 minus the raw value. When a click
 * handler's update call reports success, both button groups are locked, and setPWM unlocks them
 * whenever it accepts a PWM reading, so the buttons stay locked until the device answers. In
 * CONFIGMODE_NEW, onCreate writes the gear count and selects gear 1. Each gear reached for the
 * first time is then sent the PWM held in curStateInfo. After a step up, a reading higher than the
 * last accepted one is rejected by writing the earlier value back.
 */
package com.lannovan.archer.UI.UpdateConfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;
import com.lannovan.archer.UI.Home.HomeActivity;
import com.lannovan.archer.Utils.Constant;
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;
import com.lannovan.components.gearview.GearView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Steps through gears and trims PWM per gear; in new-configuration mode (CONFIGMODE_NEW) it also writes
 * defaults and copies PWM into gears visited for the first time.
 */
public class ConfigActivity extends AppCompatScanEvent {

    @BindView(R.id.gearView)
    GearView gearView;
    @BindViews({R.id.btn_left_double, R.id.btn_left_single, R.id.btn_right_single, R.id.btn_right_double})
    List<Button> pwmButtons;
    @BindView(R.id.txt_pwm)
    TextView txtPwm;
    @BindViews({R.id.btn_gear_down, R.id.btn_gear_up})
    List<Button> gearButtons;

    /**
     * Keys are gear numbers. In new mode gear 1 is added at start, and each later gear is added
     * once, when its PWM is first sent.
     */
    private Map<Integer, Boolean> stateEnabled = new HashMap<>(); //which gears are modified by this app
    private int configMode;
    /**
     * Keeps only the first CurrentGear reading; -1 means none has arrived yet.
     */
    Byte prevGear = -1;
    /**
     * This is the last accepted PWM reading, or -1 before the first one; setPWM compares new
     * readings against it in new mode.
     */
    short prevPWM = -1;
    /**
     * It is false after stepping up a gear, which arms the check in setPWM. It is true after
     * stepping down or once a reading is accepted.
     */
    boolean isPWMSet = false;
    /**
     * setClickable is used, so the buttons keep their look but ignore taps while locked.
     */
    private void enablePWMButtons(boolean bEnabled) {
        for (Button button : pwmButtons) {
            button.setClickable(bEnabled);
        }
    }
    private void enableGearButtons(boolean bEnabled) {
        for (Button button : gearButtons) {
            button.setClickable(bEnabled);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_config);
        ButterKnife.bind(this);
        // The views are seeded from the scan module's current state before any fresh reading
        // arrives.
        curStateInfo = ArcherScanModule.sharedInstance().getCurState();
        gearView.setNumGear((Byte) curStateInfo.getValue(EnumArcherUUID.NumGears));
        gearView.setCurGear((Byte) curStateInfo.getValue(EnumArcherUUID.CurrentGear));
        // For example, a raw CurrentPWM of 1500 is shown as 500.
        txtPwm.setText(String.valueOf(2000 - (Short) curStateInfo.getValue(EnumArcherUUID.CurrentPWM)));  //show PWM


        Intent i = getIntent();
        // Any mode other than CONFIGMODE_NEW, including a missing extra, is treated as editing an
        // existing setup.
        configMode = i.getIntExtra(Constant.INTENT_KEY_ConfigurationMode, Constant.CONFIGMODE_Update);

        if (configMode == Constant.CONFIGMODE_NEW) {  //if new configuration, need set default values
            // Falls back to 1 gear when the extra is missing; the count is cast to a byte for
            // sending.
            int numGear = i.getIntExtra(Constant.INTENT_KEY_NumGear, 1);
            scanner.sendData(EnumArcherUUID.NumGears, (byte)numGear);
            scanner.sendData(EnumArcherUUID.CurrentGear, (byte)1);
            // Gear 1 is marked here so that onGearViewClicked never copies a PWM into it.
            stateEnabled.put(1, true);
        }
        // Asks for fresh values; the answers arrive through onArcherDataRead.
        readCurrentSetting();
    }
    private void readCurrentSetting() {
        if(scanner != null) {
            scanner.readData(EnumArcherUUID.NumGears);
            scanner.readData(EnumArcherUUID.CurrentGear);
            scanner.readData(EnumArcherUUID.CurrentPWM);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        gotoHomePage();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            gotoHomePage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_done)
    public void onViewClicked() {
        gotoHomePage();
    }

    /**
     * With CLEAR_TOP and SINGLE_TOP together, an existing HomeActivity in the task is reused and
     * the activities above it, this one included, are finished.
     */
    private void gotoHomePage() {
        Intent i = new Intent(ConfigActivity.this, HomeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }
    @Override
    public void onArcherDataRead(EnumArcherUUID eCharUUID, Object data) {
        // Sends each reading to its setter, and other characteristics go only to the superclass.
        // The casts expect NumGears and CurrentGear as Byte and CurrentPWM as Short.
        super.onArcherDataRead(eCharUUID, data);
        switch (eCharUUID) {
            case NumGears:
                setNumGear((Byte)data);
                break;
            case CurrentGear:
                setCurGear((Byte)data);
                break;
            case CurrentPWM:
                setPWM((Short)data);
                break;
        }
    }
    private  void setNumGear(final byte numGear) {
        // runOnUiThread runs the view change at once on the main thread, or queues it there when
        // called from any other thread.
        ConfigActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gearView.setNumGear(numGear);
            }
        });
    }
    private  void setCurGear(final byte curGear) {
        if(prevGear == -1) {
            prevGear = curGear;
        }

        ConfigActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gearView.setCurGear(curGear);
            }
        });
    }
    private  void setPWM(final short pwm) {
        // The check applies only in new mode and only after a first reading has been accepted.
        // Example: prevPWM is 1500 and the user has just stepped up, so a reading of 1600 makes
        // the code write 1500 back and read again. The buttons stay locked until a reading no
        // higher than 1500 is accepted.
        if(prevPWM != -1 && configMode == Constant.CONFIGMODE_NEW) {
            if(pwm > prevPWM && !isPWMSet) {  //need set PWM for this gear again.
                scanner.sendData(EnumArcherUUID.CurrentPWM, prevPWM);
                scanner.readData(EnumArcherUUID.CurrentPWM);
                return;
            }
        }
        // Accepting a reading disarms the check, so later higher readings for the same gear are
        // taken as they are.
        isPWMSet = true;
        prevPWM = pwm;
        ConfigActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                txtPwm.setText(String.valueOf(2000 - pwm));  //show PWM
            }
        });
        // Unlocks the buttons that the click handlers locked.
        enablePWMButtons(true);
        enableGearButtons(true);
    }

    @OnClick({R.id.btn_left_double, R.id.btn_left_single, R.id.btn_right_single, R.id.btn_right_double})
    public void onPWMViewClicked(View view) {
        // Defaults are pwm 20 and overshoot 0. left_double has no break and falls into
        // right_double, giving -20 and 0; left_single gives -20 and 15; right_single gives 20 and
        // -15.
        int pwm = 20, overshoot = 0;
        switch (view.getId()) {
            case R.id.btn_left_double:
                pwm = -20;
            case R.id.btn_right_double:
                overshoot = 0;
                break;
            case R.id.btn_left_single:
                pwm = -20;
                overshoot = 15;
                break;
            case R.id.btn_right_single:
                overshoot = -15;
                break;
            default:
                // Any other id sends a change of zero.
                pwm = 0;
                overshoot = 0;
                break;
        }
        // The buttons are locked only when updateCurPWM returns true; setPWM unlocks them when it
        // accepts the next reading.
        if (updateCurPWM(pwm, overshoot)) {
            enableGearButtons(false);
            enablePWMButtons(false);
        }
    }

    @OnClick({R.id.btn_gear_down, R.id.btn_gear_up})
    public void onGearViewClicked(View view) {
        // Stays 0 for any id other than the two gear buttons.
        int gear = 0;
        switch (view.getId()) {
            case R.id.btn_gear_down:
                gear = -1;
                break;
            case R.id.btn_gear_up:
                gear = 1;
                break;
        }
        // A positive result is taken as the newly selected gear. Zero or less leaves the buttons
        // and stateEnabled untouched, but the PWM read below still happens.
        int newGear = updateCurGear(gear, gearView);
        if (newGear > 0) {
            enableGearButtons(false);
            enablePWMButtons(false);
        }

        if (curStateInfo != null && configMode == Constant.CONFIGMODE_NEW) {
            // On the first visit to a gear in new mode, the PWM held in curStateInfo is written to
            // it and the gear is recorded, so returning to that gear later writes nothing.
            if (newGear > 0 && !stateEnabled.containsKey(newGear)) {
                short curPWM = (Short) curStateInfo.getValue(EnumArcherUUID.CurrentPWM);
                stateEnabled.put(newGear, true);
                scanner.sendData(EnumArcherUUID.CurrentPWM, curPWM);
            }
        }
        // Stepping up arms the PWM check in setPWM, and a step down accepts the next reading as it
        // is.
        if(gear>0)isPWMSet=false;
        else isPWMSet=true;
        // This read happens on every gear click, even when the gear did not change, and its answer
        // is what unlocks the buttons.
        scanner.readData(EnumArcherUUID.CurrentPWM);

    }
}
