/*
 * Screen between gear selection and configuration. On open it sends the gear count from the
 * intent, current gear 1 and PWM 2000 to the device. Proceed opens the config screen in
 * new-configuration mode, and go back closes this screen.
 */
package com.lannovan.archer.UI.NewConfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;
import com.lannovan.archer.UI.UpdateConfig.ConfigActivity;
import com.lannovan.archer.Utils.Constant;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;

public class InterstitialActivity extends AppCompatScanEvent {
    int numGear = 1; //number of gear
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interstitial);
        ButterKnife.bind(this);

        // The count defaults to 1 when the extra is absent. It is narrowed to a byte when sent, so
        // 128 would arrive as -128.
        numGear = getIntent().getIntExtra(Constant.INTENT_KEY_NumGear, 1);
        scanner.sendData(EnumArcherUUID.NumGears, (byte)numGear);
        scanner.sendData(EnumArcherUUID.CurrentGear, (byte)1);
        scanner.sendData(EnumArcherUUID.CurrentPWM, (short)2000);
    }

    @OnClick({R.id.btnGoBack, R.id.btnProceed})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btnGoBack:
                finish();
                break;
            case R.id.btnProceed:
                Intent intent = new Intent(this, ConfigActivity.class);
                intent.putExtra(Constant.INTENT_KEY_ConfigurationMode, Constant.CONFIGMODE_NEW);
                // This screen stays open under the config screen, so back returns here.
                startActivity(intent);
                break;
        }
    }
}
