/*
 * Lets the user set the device's auto-shutdown value and, when the shifter firmware's main version
 * is 1 or higher, its motion threshold, each on a seek bar. onResume asks the scanner for the
 * current values. onArcherDataRead sends each reply to the UI thread and on to an updater that
 * puts the value on its seek bar. Moving a bar refreshes its label, and Done writes both bar
 * values back to the device and closes. The firmware version comes from the shared scan state if
 * it is already known, or else from a read; either way it decides whether the wakeup section is
 * shown and its threshold read.
 */
package com.lannovan.archer.UI.Setting.AutoShutDown;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;
import com.lannovan.archer.Utils.Utils;

public class AutoShutDownActivity extends AppCompatScanEvent implements
    SeekBar.OnSeekBarChangeListener {

  /**
   * Its progress is the shutdown value, sent on Done as one unsigned byte.
   */
  @BindView(R.id.seekbar_autoshutdown)
  SeekBar seekBarAutoShutdown;

  @BindView(R.id.txt_autoshutdown_time)
  TextView txtAutoShutDownTime;

  /**
   * Its progress is the motion threshold, sent on Done as an unsigned 16-bit value.
   */
  @BindView(R.id.seekbar_wakeup)
  SeekBar seekBarWakeup;

  @BindView(R.id.txt_wakeup_time)
  TextView txtWakeupTime;

  /**
   * Set to VISIBLE only for firmware main version 1 or higher, otherwise GONE.
   */
  @BindView(R.id.wakeup_container)
  ViewGroup wakeupContainer;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting_autoshutdown);
    // Binding must come before the listener calls below, since the view fields are null until
    // then.
    ButterKnife.bind(this);
    /* Set On SeekBar Change Listener */
    seekBarAutoShutdown.setOnSeekBarChangeListener(this);
    // One listener serves both bars; onProgressChanged tells them apart by view id.
    seekBarWakeup.setOnSeekBarChangeListener(this);
  }

  /* ================================================================================*/
  /* LIFE CYCLE */
  /* ================================================================================*/

  @Override
  protected void onResume() {
    super.onResume();
    // The reply is handled in onArcherDataRead, not returned here.
    scanner.readData(EnumArcherUUID.AutoShutDown);
    // get firmware version from state
    String firmwareVersion = ArcherScanModule
        .sharedInstance().getCurState().getValue(EnumArcherUUID.ShifterFirmwareVersion);
    // Null, empty or whitespace-only means the version is not known yet; the reply then reaches
    // updateWakeupViewVisibility through onArcherDataRead.
    if (firmwareVersion == null || firmwareVersion.isEmpty() || firmwareVersion.trim().isEmpty()) {
      // request firmware version
      scanner.readData(EnumArcherUUID.ShifterFirmwareVersion);
    } else {
      // update visibility based on firmware version
      updateWakeupViewVisibility(firmwareVersion);
    }
  }

  private void updateWakeupViewVisibility(String firmwareString) {
    // good to go, update view either visible or gone
    String firmwareRaw = Utils.extractVersionNumber(firmwareString);
    // Example: a main version of 0 hides the container and skips the threshold read; 1 or 2 shows
    // it and reads the current threshold.
    int firmwareInt = Utils.extractMainVersion(firmwareRaw);
    if (firmwareInt >= 1) {
      // read current wakeup
      scanner.readData(EnumArcherUUID.MotionThreshold);
    }
    wakeupContainer.setVisibility(firmwareInt >= 1 ? View.VISIBLE : View.GONE);
  }

  /* ================================================================================*/
  /*EVENT */
  /* ================================================================================*/

  @Override
  public void onArcherDataRead(EnumArcherUUID characteristic, Object data) {
    super.onArcherDataRead(characteristic, data);
    // Views are touched only inside runOnUiThread; the Runnable captures characteristic and data.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        switch (characteristic) {
          case AutoShutDown:
            // The AutoShutDown payload is cast as a Byte and unboxed for the updater.
            updateAutoShutDown((Byte) data);
            break;
          case ShifterFirmwareVersion:
            updateWakeupViewVisibility((String) data);
            break;
          case MotionThreshold:
            // The MotionThreshold payload is cast as a Short and unboxed.
            updateMotionThreshold((Short) data);
            break;
          default:
            break;
        }
      }
    });

  }

  /* ================================================================================*/
  /* HANDLE UI CHANGE */
  /* ================================================================================*/

  private void updateAutoShutDown(byte data) {
    /* Convert byte to unsigned byte */
    int autoShutDown = (data & 0xFF);
    // Clamps the unsigned value into the bar's range: above max becomes max; on API 26+ anything
    // at or below getMin becomes getMin; older APIs have no getMin, so 0 becomes 1. Example: byte
    // -1 reads as 255 and, with a max of 60, is set to 60.
    if (autoShutDown > seekBarAutoShutdown.getMax()) {
      autoShutDown = seekBarAutoShutdown.getMax();
    } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
      if (autoShutDown <= seekBarAutoShutdown.getMin()) {
        autoShutDown = seekBarAutoShutdown.getMin();
      }
    } else if (autoShutDown < 1) { // below API 26 min = 0
      autoShutDown = 1;
    }
    // Changing the progress calls onProgressChanged, which updates the label text.
    seekBarAutoShutdown.setProgress(autoShutDown);
  }

  /**
   * Example: a short of -1 becomes 65535.
   */
  private void updateMotionThreshold(short data) {
    // Read as unsigned, as onViewClicked sends it.
    seekBarWakeup.setProgress(data & 0xFFFF);
  }

  @OnClick(R.id.btnDone) // BUTTON DONE
  public void onViewClicked() {

    /* Convert byte to unsigned byte */
    int autoShutdown = (seekBarAutoShutdown.getProgress() & 0xFF);
    // Only the low 8 bits go out; progress 300 would be sent as 44.
    scanner.sendData(EnumArcherUUID.AutoShutDown, (byte) autoShutdown);

    /* Convert short to unsigned short */
    int wakeUp = (seekBarWakeup.getProgress() & 0xFFFF);
    // Only the low 16 bits go out.
    scanner.sendData(EnumArcherUUID.MotionThreshold, (short) wakeUp);
    // Closes right after both writes are issued, without waiting for a reply.
    finish();
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // The id decides which label follows the bar.
    switch (seekBar.getId()) {
      case R.id.seekbar_autoshutdown:
        updateAutoShutDownText(progress); // UPDATE AUTOSHUTDOWN WHEN VALUE CHANGE
        break;
      case R.id.seekbar_wakeup:
        txtWakeupTime.setText(String.valueOf(progress));
        break;
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {

  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {

  }

  /**
   * The progress fills the argument of the str_autoshutdown_time format string.
   */
  private void updateAutoShutDownText(int progress) {
    txtAutoShutDownTime.setText(getString(R.string.str_autoshutdown_time, progress));
  }

}
