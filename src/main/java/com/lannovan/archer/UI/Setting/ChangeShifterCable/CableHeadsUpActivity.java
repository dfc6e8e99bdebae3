/*
 * Asks the user to confirm before a cable change: Go Back just closes, while Proceed sends gear 1,
 * then PWM 2000, to the device and closes. Nothing is read back.
 */
package com.lannovan.archer.UI.Setting.ChangeShifterCable;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;

public class CableHeadsUpActivity extends AppCompatScanEvent {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting_cable_headsup);
    ButterKnife.bind(this);
  }

  @OnClick({R.id.btnGoBack, R.id.btnProceed})
  public void onViewClicked(View view) {
    // Both buttons share this handler, and the clicked view's id picks the branch.
    switch (view.getId()) {
      case R.id.btnGoBack:
        finish();
        break;
      case R.id.btnProceed:
        scanner.sendData(EnumArcherUUID.CurrentGear,(byte)1);
        scanner.sendData(EnumArcherUUID.CurrentPWM,(short)2000);
        // Closes once the writes are issued; no reply is awaited.
        finish();
        break;
    }
  }
}
