/*
 * Holds the shifter at a PWM value of 2000 while the cable is changed and restores the earlier
 * value on Done. onCreate asks for the current PWM; when the reply arrives it is saved in curPWM
 * and 2000 is sent, unless the activity is finishing. Done writes the saved value back if one
 * arrived, then closes.
 */
package com.lannovan.archer.UI.Setting.ChangeShifterCable;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;

public class CableChangeActivity extends AppCompatScanEvent {

  /**
   * Stays 0 until the read arrives. Until then nothing has moved, so Done has nothing to restore.
   */
  private short curPWM = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting_cable_change);
    ButterKnife.bind(this);
    // The reply is handled in onArcherDataRead.
    scanner.readData(EnumArcherUUID.CurrentPWM);

  }

  @Override
  public void onArcherDataRead(EnumArcherUUID characteristic, Object data) {
    super.onArcherDataRead(characteristic, data);
    switch (characteristic) {
      case CurrentPWM:
        // Saved before 2000 is sent, so Done can put it back.
        curPWM = (short) data;
        // A reply that arrives after Done moves nothing.
        if (!isFinishing())
          scanner.sendData(EnumArcherUUID.CurrentPWM, (short) 2000);
        break;
      default:
        break;
    }
  }

  @OnClick(R.id.btnDone)
  public void onViewClicked() {
    if (curPWM != 0)
      scanner.sendData(EnumArcherUUID.CurrentPWM, curPWM);
    finish();
  }
}
