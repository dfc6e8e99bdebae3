/*
 * Lets the user view and step the home-gear setting over the scanner link. onCreate first empties
 * the gear view and then asks the device for the number of gears and the current home gear. The
 * replies come back through onArcherDataRead, which pushes each value into the gear view on the UI
 * thread. The up and down buttons pass a step of +1 or -1, with the gear view, to the inherited
 * updateHomeGear. The switch and done buttons both close the screen.
 */
package com.lannovan.archer.UI.Setting.HomeGear;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;
import com.lannovan.components.gearview.GearView;

public class HomeGearActivity extends AppCompatScanEvent {

    @BindView(R.id.gearView)
    GearView gearView;
    @BindView(R.id.btn_switch)
    Switch btnSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homegear);
        ButterKnife.bind(this);
        // Stores the module's cached device state in the inherited curStateInfo field before any
        // read is requested.
        curStateInfo = ArcherScanModule.sharedInstance().getCurState();

        // Starts empty so the view shows no old gear until both reads below are answered.
        gearView.setNumGear(0);
        gearView.setCurGear(-1);
        // With no scanner the reads are skipped, and the view keeps the empty state set above.
        if (scanner != null){
            scanner.readData(EnumArcherUUID.NumGears);
            scanner.readData(EnumArcherUUID.HomeGear);
        }
    }


    @OnClick(R.id.btn_switch)
    public void onViewClicked() {
        // Turning the switch off writes 0 to HomeGear before closing; turning it on only closes
        // the screen.
        if (!btnSwitch.isChecked()){
            scanner.sendData(EnumArcherUUID.HomeGear, (byte)0x00);
        }
        this.finish();
    }

    @OnClick({R.id.btn_gear_up, R.id.btn_gear_down})
    public void onViewClicked(View view) {

        // An id other than the two buttons leaves the step at 0.
        int step = 0;
        switch (view.getId()){
            case R.id.btn_gear_up:
                step = +1;
                break;
            case R.id.btn_gear_down:
                step = -1;
                break;
        }
        this.updateHomeGear(step, gearView);
    }

    @OnClick(R.id.btn_done)
    public void onDoneClicked() {
        this.finish();
    }

    @Override
    public void onArcherDataRead(final EnumArcherUUID characteristic, final Object data) {
        super.onArcherDataRead(characteristic, data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (characteristic){
                    case NumGears:
                        gearView.setNumGear((byte)data);
                        break;
                    case HomeGear:
                        gearView.setCurGear((byte)data);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
