/*
 * Edits the quick-shift settings: an on/off state, a delay time, and an up count and a down count.
 * onCreate fills the controls from the cached state, and onResume asks the device to re-read all
 * four values. Replies come through onArcherDataRead, which updates each control on the UI thread.
 * Each user change writes the new value and then reads it straight back, so the screen shows what
 * the device reports. The delay maps to a seek bar position from 0 to 8.
 */
package com.lannovan.archer.UI.Setting.QuickShift;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;

import java.util.List;

public class QuickShiftActivity extends AppCompatScanEvent {

    @BindView(R.id.seekbar_delayTime)
    SeekBar seekbarDelayTime;

    @BindView(R.id.txt_up_number)
    TextView txtUpNumber;
    @BindView(R.id.txt_down_number)
    TextView txtDownNumber;

    @BindViews({R.id.btn_up_minus, R.id.btn_up_plus, R.id.btn_down_minus, R.id.btn_down_plus})
    List<View> btnGroup;

    @BindView(R.id.switch_QuickShift)
    Switch switchQuickShift;
    @BindView(R.id.btnContainer)
    View btnContainer;




    /**
     * Enables or disables the seek bar and the four adjust buttons together, and sets the button
     * container to 30% opacity when off. The switch is not touched, so it stays usable either way.
     */
    private void updateUiForQuickShiftState(boolean bState){
        seekbarDelayTime.setEnabled(bState);
        for (View btn : btnGroup){
            btn.setClickable(bState);
        }

        btnContainer.setAlpha(bState ? 1.0f : 0.3f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quickshift);
        ButterKnife.bind(this);
        // Controls start disabled and unlock only when a QuickShiftState reply of 1 passes through
        // setQuickShiftState; setting the switch below does not unlock them.
        updateUiForQuickShiftState(false);

        curStateInfo = ArcherScanModule.sharedInstance().getCurState();

        // With a maximum of 8, positions 0 to 8 map to delays of 200 to 600 in steps of 50.
        seekbarDelayTime.setMax(8);
        seekbarDelayTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e("ProgressChanged : ", String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The delay is sent only when the drag ends, not on each progress change, so each
                // gesture makes one write and one read.
                Log.e("Seekbar Stop : ", String.valueOf(seekbarDelayTime.getProgress()));
                if (scanner != null) {
                    scanner.sendData(EnumArcherUUID.QuickShiftDelay, getDelayTimeFromSeekBar());
                    scanner.readData(EnumArcherUUID.QuickShiftDelay);
                }
            }
        });

        // Each cached value is unboxed, so each of these keys must already hold a non-null value
        // of the cast type.
        switchQuickShift.setChecked((Byte)curStateInfo.getValue(EnumArcherUUID.QuickShiftState) == 1);
        this.setDelayTimeToSeekBar((Short)curStateInfo.getValue(EnumArcherUUID.QuickShiftDelay));
        txtUpNumber.setText(String.valueOf((Byte)curStateInfo.getValue(EnumArcherUUID.QuickShiftUp)));
        txtDownNumber.setText(String.valueOf((Byte)curStateInfo.getValue(EnumArcherUUID.QuickShiftDown)));


        switchQuickShift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (scanner != null) {
                    // By the time onClick runs the switch has already toggled, so isChecked gives
                    // the new state. The read-back lets onArcherDataRead set the controls from the
                    // device's reply.
                    scanner.sendData(EnumArcherUUID.QuickShiftState, (byte) (switchQuickShift.isChecked() ? 0x01 : 0x00));
                    scanner.readData(EnumArcherUUID.QuickShiftState);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (scanner != null){
            scanner.readData(EnumArcherUUID.QuickShiftState);
            scanner.readData(EnumArcherUUID.QuickShiftDelay);
            scanner.readData(EnumArcherUUID.QuickShiftUp);
            scanner.readData(EnumArcherUUID.QuickShiftDown);
        }
    }

    @OnClick({R.id.btn_up_minus, R.id.btn_up_plus})
    public void onBtnUpClicked(View view) {
        if (scanner == null) return;
        int delta;
        switch (view.getId()){
            case R.id.btn_up_minus:
                delta = -1;
                break;
            case R.id.btn_up_plus:
                delta = +1;
                break;
            default:
                return;
        }
        // Adjusts the cached value, not the label text, and clamps the result to 0..4. For
        // example, a cached 4 plus 1 gives 5, which is clamped to 4 and still sent.
        int newValue = (Byte)curStateInfo.getValue(EnumArcherUUID.QuickShiftUp) + delta;
        if (newValue < 0) newValue =  0;
        if (newValue > 4)newValue = 4;

        scanner.sendData(EnumArcherUUID.QuickShiftUp, (byte)newValue);
        // The reply to this read updates the label through setQuickShiftUp.
        scanner.readData(EnumArcherUUID.QuickShiftUp);
    }

    @OnClick({R.id.btn_down_minus, R.id.btn_down_plus})
    public void onBtnDownClicked(View view) {
        if (scanner == null) return;
        int delta;
        switch (view.getId()){
            case R.id.btn_down_minus:
                delta = -1;
                break;
            case R.id.btn_down_plus:
                delta = +1;
                break;
            default:
                return;
        }
        // Same rule as for the up count: a cached 0 minus 1 gives -1, which is clamped to 0 before
        // sending.
        int newValue = (Byte)curStateInfo.getValue(EnumArcherUUID.QuickShiftDown) + delta;
        if (newValue < 0) newValue =  0;
        if (newValue > 4)newValue = 4;

        scanner.sendData(EnumArcherUUID.QuickShiftDown, (byte)newValue);
        scanner.readData(EnumArcherUUID.QuickShiftDown);
    }

    private void setDelayTimeToSeekBar(short delayTime){
        // Reverses getDelayTimeFromSeekBar: 350 gives (350 - 200) / 50 = 3. Integer division
        // truncates, so 370 also gives 3.
        final int position = (delayTime - 200)/50;

        // Posted to the UI thread because this runs both from onCreate and from the data callback.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                seekbarDelayTime.setProgress(position);
            }
        });
    }

    private short getDelayTimeFromSeekBar(){
        // Position 3 gives 3 * 50 + 200 = 350, and the full range 0..8 gives 200..600, which fits
        // in a short.
        return (short)(seekbarDelayTime.getProgress() * 50 + 200);
    }

    @Override
    public void onArcherDataRead(final EnumArcherUUID characteristic, final Object data) {
        super.onArcherDataRead(characteristic, data);
        // Each branch unboxes data to its characteristic's type: Byte for the state and both
        // counts, Short for the delay.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (characteristic){
                    case QuickShiftState:
                        setQuickShiftState((Byte)data);
                        break;
                    case QuickShiftDelay:
                        setQuickShiftDelay((Short)data);
                        break;
                    case QuickShiftUp:
                        setQuickShiftUp((Byte)data);
                        break;
                    case QuickShiftDown:
                        setQuickShiftDown((Byte)data);
                        break;
                    default:
                        break;
                }
            }
        });

    }
    private void setQuickShiftState(final byte quickShiftState){
        // Only exactly 1 counts as on; any other byte turns the switch off and disables the
        // controls.
        switchQuickShift.setChecked(quickShiftState == 1);
        this.updateUiForQuickShiftState(quickShiftState == 1);
    }

    private void setQuickShiftDelay(final short delayTime){
        setDelayTimeToSeekBar(delayTime);
    }

    private void setQuickShiftUp(final byte shiftUp){
        txtUpNumber.setText(String.valueOf(shiftUp));
    }

    private void setQuickShiftDown(final byte shiftDown){
        txtDownNumber.setText(String.valueOf(shiftDown));
    }
}
