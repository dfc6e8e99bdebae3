/*
 * Runs the settings screen for the connected shifter: it seeds two switches from the state cached
 * by ArcherScanModule, then asks the inherited scanner to read values and updates views as each
 * read arrives in onArcherDataRead. Toggling a switch writes the new byte to the device and reads
 * it back, so the view settles on the device's value. onResume re-requests firmware version, home
 * gear, auto shutdown, switch order and overshoot state. The firmware version decides whether the
 * overshoot button and low power block show. onViewClicked opens the sub-screen for the tapped
 * button.
 */
package com.lannovan.archer.UI.Setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;
import com.lannovan.archer.UI.MetricsActivity;
import com.lannovan.archer.UI.OvershootActivity;
import com.lannovan.archer.UI.Setting.AutoShutDown.AutoShutDownActivity;
import com.lannovan.archer.UI.Setting.ChangeShifterCable.CableHeadsUpActivity;
import com.lannovan.archer.UI.Setting.HomeGear.HomeGearActivity;
import com.lannovan.archer.UI.Setting.HomeGear.HomeGearOptionActivity;
import com.lannovan.archer.UI.Setting.PairRemote.PairRemoteHeadsupActivity;
import com.lannovan.archer.UI.Setting.QuickShift.QuickShiftActivity;
import com.lannovan.archer.UI.Setting.SavedWheel.home.SavedWheelHomeActivity;
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule;
import com.lannovan.archer.Utils.ScanManager.DataType.ArcherStateInfo;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;
import com.lannovan.archer.Utils.Utils;

import java.util.List;

public class SettingActivity extends AppCompatScanEvent {

    @BindView(R.id.switchReverseShiftButton)
    Switch switchReverseShift;
    @BindView(R.id.switchLowPowerMode)
    Switch switchLowPowerMode;
    @BindView(R.id.txt_GMHG_state)
    TextView txtGMHGState;
    @BindView(R.id.btn_metrics)
    View btnMetrics;
    @BindView(R.id.btn_overshoot)
    View btnOvershoot;
    @BindView(R.id.containerLowPowerMode)
    ViewGroup containerLowPowerMode;

    @BindViews({R.id.btn_GetMeHomeGear, R.id.btn_AutoShutDown})
    List<View> lowBtnGroup;
    @BindViews({R.id.txt_GMHG_title, R.id.txt_GMHG_state, R.id.txt_AutoShutDown_title})
    List<TextView> lowTxtGroup;
    @BindViews({R.id.txt_GMHG_state})
    List<TextView> lowStateTxtGroup;

    /**
     * A powerMode of exactly 1 is low power; any other value, 0 included, counts as active.
     * Example: 1 makes the two buttons unclickable, greys the titles and shows the home gear state
     * as red "OFF". 0 restores black text and re-reads HomeGear and AutoShutDown, so the "OFF"
     * written in low power is replaced by the device's value.
     */
    private void updateUIForLowPowerMode(byte powerMode) {
        boolean activeMode = (powerMode != 1);
        switchLowPowerMode.setChecked(powerMode == 1);
        for (View btn : lowBtnGroup) {
            btn.setClickable(activeMode);
        }
        int txtColor = activeMode ? Color.BLACK : Color.GRAY;

        for (TextView txt : lowTxtGroup) {
            txt.setTextColor(txtColor);
        }
        // txt_GMHG_state is in both lowTxtGroup and this group, so this later loop decides its
        // colour: red in low power, otherwise black.
        for (TextView txt : lowStateTxtGroup) {
            txt.setTextColor(activeMode ? txtColor : Color.RED);
        }
        if (!activeMode) {
            String state = getString(R.string.str_OFF);
            txtGMHGState.setText(state);
        } else {
            scanner.readData(EnumArcherUUID.HomeGear);
            scanner.readData(EnumArcherUUID.AutoShutDown);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        // The cached state fills the switches at once, before any read completes; later reads
        // overwrite these values through onArcherDataRead.
        final ArcherStateInfo stateInfo = ArcherScanModule.sharedInstance().getCurState();
        switchReverseShift.setChecked((byte)stateInfo.getValue(EnumArcherUUID.SwitchOrder) == 1);
        updateUIForLowPowerMode((byte)stateInfo.getValue(EnumArcherUUID.LowPowerMode));

        switchReverseShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time onClick runs, the Switch has already toggled, so isChecked gives the
                // new state. The read that follows sends the device's actual value back through
                // setSwitchOrder.
                scanner.sendData(EnumArcherUUID.SwitchOrder, (switchReverseShift.isChecked())?(byte)1:(byte)0);
                scanner.readData(EnumArcherUUID.SwitchOrder);
            }
        });

        switchLowPowerMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scanner.sendData(EnumArcherUUID.LowPowerMode, (switchLowPowerMode.isChecked())?(byte)1:(byte)0);
                scanner.readData(EnumArcherUUID.LowPowerMode);
            }
        });

        if (scanner != null) {
            // The firmware version result, handled in setShifterFWVersion, controls the visibility
            // of the overshoot button and the low power block.
            scanner.readData(EnumArcherUUID.ShifterFirmwareVersion);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanner.readData(EnumArcherUUID.ShifterFirmwareVersion);
        scanner.readData(EnumArcherUUID.HomeGear);
        scanner.readData(EnumArcherUUID.AutoShutDown);
        scanner.readData(EnumArcherUUID.SwitchOrder);
        // The overshoot button is made visible only when this readData call returns true; it is
        // hidden again if the firmware version ends in "0.26".
        if(scanner.readData(EnumArcherUUID.OvershootEnable)) {
            btnOvershoot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onArcherDataRead(final EnumArcherUUID characteristic, final Object data) {
        super.onArcherDataRead(characteristic, data);

        // The callback may arrive off the main thread, so view updates are posted with
        // runOnUiThread. characteristic and data are final so the Runnable can capture them.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (characteristic) {
                    case HomeGear:
                        // The cast unboxes data, so the value must be a Byte or a
                        // ClassCastException is thrown; the firmware case likewise needs a String.
                        // Characteristics not listed here are ignored.
                        setHomeGear((byte) data);
                        break;
                    case SwitchOrder:
                        setSwitchOrder((byte) data);
                        break;
                    case LowPowerMode:
                        setLowPowerMode((byte) data);
                        break;
                    case ShifterFirmwareVersion:
                        setShifterFWVersion((String) data);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //------------------------------------------------------------------------------------------------------------------------
    // Private methods
    private void setHomeGear(final byte homeGear) {
        // Byte is signed, so only 1 to 127 show ON; 0 and negative values such as -1 show OFF.
        String state = getString(homeGear > 0 ? R.string.str_ON : R.string.str_OFF);
        txtGMHGState.setText(state);
    }

    private void setSwitchOrder(final byte switchOrder) {
        switchReverseShift.setChecked(switchOrder == 1);
    }

    private void setLowPowerMode(final byte powerMode) {
        updateUIForLowPowerMode(powerMode);
    }

    private void setShifterFWVersion(String version) {
        version = Utils.extractVersionNumber(version);
        // The suffix check runs on the extracted version number, not on the raw string from the
        // device.
        if (version.endsWith("0.26")) {
            btnOvershoot.setVisibility(View.GONE);
        }
        // When extractMainVersion gives 1 or more, the low power block is hidden and no read is
        // made. Below 1, the LowPowerMode read refreshes the switch and the dependent views
        // through setLowPowerMode.
        if (Utils.extractMainVersion(version) >= 1) {
            containerLowPowerMode.setVisibility(View.GONE);
        } else {
            scanner.readData(EnumArcherUUID.LowPowerMode);
            containerLowPowerMode.setVisibility(View.VISIBLE);
        }
    }

    //------------------------------------------------------------------------------------------------------------------------
    @OnClick({R.id.btn_QuickShift, R.id.btn_PairRemote, R.id.btn_ChangeShifterCable, R.id.btn_GetMeHomeGear, R.id.btn_AutoShutDown, R.id.btn_Shift, R.id.btn_metrics, R.id.btn_overshoot, R.id.btn_privacy, R.id.btn_saved_wheel_library})
    public void onViewClicked(View view) {
        // Ids not matched below leave in as null, so nothing starts.
        Intent in = null;
        switch (view.getId()) {
            case R.id.btn_metrics:
                in = new Intent(this, MetricsActivity.class);
                break;
            case R.id.btn_overshoot:
                in = new Intent(this, OvershootActivity.class);
                break;
            case R.id.btn_QuickShift:
                in = new Intent(this, QuickShiftActivity.class);
                break;
            case R.id.btn_Shift:
                in = new Intent(this, ShiftActivity.class);
                break;
            case R.id.btn_PairRemote:
                in = new Intent(this, PairRemoteHeadsupActivity.class);
                break;
            case R.id.btn_ChangeShifterCable:
                in = new Intent(this, CableHeadsUpActivity.class);
                break;
            case R.id.btn_GetMeHomeGear:
                final ArcherStateInfo stateInfo = ArcherScanModule.sharedInstance().getCurState();
                // The choice uses the cached home gear value, not a fresh read: a positive value
                // opens HomeGearActivity and zero or below opens HomeGearOptionActivity.
                Byte homeGear = stateInfo.getValue(EnumArcherUUID.HomeGear);
                if(homeGear > 0)
                    in = new Intent(this, HomeGearActivity.class);
                else
                    in = new Intent(this, HomeGearOptionActivity.class);
                break;
            case R.id.btn_AutoShutDown:
                in = new Intent(this, AutoShutDownActivity.class);
                break;
            case R.id.btn_privacy:
                in = new Intent(this, PrivacyPolicyActivity.class);
                break;
            case R.id.btn_saved_wheel_library:
                in = new Intent(this, SavedWheelHomeActivity.class);
                break;
        }
        if (in != null) {
            startActivity(in);
        }
    }
}
