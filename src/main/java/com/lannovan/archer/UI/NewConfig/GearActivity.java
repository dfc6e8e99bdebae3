/*
 * Gear-count screen. On open it sends current gear 1 and PWM 1960 to the device, and plus and
 * minus step the count between 1 and Constant.MAX_GEAR. Next passes the count either to the wizard
 * or straight to the config screen in new-configuration mode.
 */
package com.lannovan.archer.UI.NewConfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;
import com.lannovan.archer.UI.UpdateConfig.ConfigActivity;
import com.lannovan.archer.UI.WizardActivity;
import com.lannovan.archer.Utils.Constant;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;
import com.lannovan.components.gearview.GearView;

public class GearActivity extends AppCompatScanEvent {
    @BindView(R.id.gearView) GearView gearView;
    @BindView(R.id.txtGearNum) TextView txtGearNum;
    @BindView(R.id.btn_plus) Button btnPlus;
    @BindView(R.id.btn_minus) Button btnMinus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gear);
        ButterKnife.bind(this);

        // Without a scanner, the starting values are simply not sent.
        if(scanner != null) {
            scanner.sendData(EnumArcherUUID.CurrentGear, (byte)1);
            scanner.sendData(EnumArcherUUID.CurrentPWM, (short)1960);
        }
    }

    @OnClick({R.id.btn_plus, R.id.btn_minus})
    public void onViewClicked(View view) {
        // The count starts from the gear view's value, and each press moves it by one, clamped at
        // the ends. For example, minus at 1 leaves 1, and plus at MAX_GEAR leaves MAX_GEAR. Then
        // both the label and the view are updated.
        int numGear = gearView.getNumGear();
        switch (view.getId()){
            case R.id.btn_plus:
                if(numGear < Constant.MAX_GEAR){
                    numGear ++;
                }
                break;
            case R.id.btn_minus:
                if(numGear > 1){
                    numGear --;
                }
                break;
        }
        txtGearNum.setText(String.valueOf(numGear));
        gearView.setNumGear(numGear);
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        int numGear = gearView.getNumGear();
        // ShowWizard defaults to true, so an intent without the extra takes the wizard path.
        // HeadsUpActivity sets it from the button pressed.
        boolean bWizard = this.getIntent().getBooleanExtra("ShowWizard", true);

        if (bWizard) {
            Intent intent = new Intent(this, WizardActivity.class);
            intent.putExtra(Constant.INTENT_KEY_NumGear, numGear);
            startActivity(intent);
            finish();
        }
        else{
            Intent intent = new Intent(this, ConfigActivity.class);
            // New-configuration mode, with the chosen gear count.
            intent.putExtra(Constant.INTENT_KEY_ConfigurationMode, Constant.CONFIGMODE_NEW);
            intent.putExtra(Constant.INTENT_KEY_NumGear, numGear);
            startActivity(intent);
            finish();
        }

    }
}
