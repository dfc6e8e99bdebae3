/*
 * Shows a pairing notice whose text depends on the shifter firmware version, and lets the user go
 * back or proceed. onResume uses the cached version string if it holds any non-blank text.
 * Otherwise it asks the device for the version, and the reply reaches onArcherDataRead and takes
 * the same path. Proceeding writes 1 to the Mode characteristic and then calls
 * onArcherConnectionChanged(false) directly.
 */
package com.lannovan.archer.UI.Setting.PairRemote;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;
import com.lannovan.archer.Utils.Utils;

public class PairRemoteHeadsupActivity extends AppCompatScanEvent {

    @BindView(R.id.txt_desc)
    TextView txtDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pairremote);
        ButterKnife.bind(this);

    }

    /**
     * Picks the v1 text when the main version taken from the firmware string is 1 or higher, and
     * the base text otherwise. It posts to the UI thread because it is also reached from the data
     * callback.
     */
    private void updateDescriptionText(final String firmwareString){
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String versionNumber = Utils.extractVersionNumber(firmwareString);
                txtDescription.setText(Utils.extractMainVersion(versionNumber) >= 1 ? R.string.str_PairRemote_desc_v1 : R.string.str_PairRemote_desc);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        String versionstring = ArcherScanModule.sharedInstance().getCurState().getValue(EnumArcherUUID.ShifterFirmwareVersion);
        // A string of only whitespace counts as missing and triggers a fresh read.
        if (versionstring != null && !versionstring.isEmpty() && !versionstring.trim().isEmpty()){
            this.updateDescriptionText(versionstring);
        }else {
            scanner.readData(EnumArcherUUID.ShifterFirmwareVersion);
        }
    }


    @Override
    public void onArcherDataRead(final EnumArcherUUID characteristic, final Object data) {
        super.onArcherDataRead(characteristic, data);
        switch (characteristic){
            case ShifterFirmwareVersion:
                // data is cast to String, so the firmware version must arrive as a String.
                this.updateDescriptionText((String)data);
                break;
        }
    }

    @OnClick({R.id.btnGoBack, R.id.btnProceed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGoBack:
                finish();
                break;
            case R.id.btnProceed:
                scanner.sendData(EnumArcherUUID.Mode, (byte)0x01);
                // Calls the inherited connection-changed handler with false right after the mode
                // write.
                this.onArcherConnectionChanged(false);
                break;
        }
    }
}
