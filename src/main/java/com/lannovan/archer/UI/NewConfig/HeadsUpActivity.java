/*
 * Pre-configuration screen with four actions: go back, continue to GearActivity with or without
 * the wizard, or send a short motor start-up sequence through the scanner.
 */
package com.lannovan.archer.UI.NewConfig;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;

public class HeadsUpActivity extends AppCompatScanEvent {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_headsup);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btnGoBack, R.id.btnProceed, R.id.btnInitMotor, R.id.btnStraight})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.btnGoBack:
                finish();
                break;
            case R.id.btnProceed:
            case R.id.btnStraight:
                Intent intent = new Intent(this, GearActivity.class);
                // Proceed sets ShowWizard true and Straight sets it false; both close this screen.
                intent.putExtra("ShowWizard", view.getId() == R.id.btnProceed);
                startActivity(intent);
                finish();
                break;
            case R.id.btnInitMotor:
                // The sequence runs on its own thread so the 150 ms wait doesn't block the UI. It
                // sends gear 1 and PWM 1900, waits, then sends PWM 1960.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        scanner.sendData(EnumArcherUUID.CurrentGear, (byte)1);
                        scanner.sendData(EnumArcherUUID.CurrentPWM, (short)1900);

                        try {
                            Thread.sleep(150);
                        } catch (InterruptedException e) {
                            // If the wait is interrupted, it ends early and the final PWM value is
                            // still sent.
                            e.printStackTrace();
                        }

                        scanner.sendData(EnumArcherUUID.CurrentPWM, (short)1960);
                    }
                }).start();
                break;
        }
    }
}
