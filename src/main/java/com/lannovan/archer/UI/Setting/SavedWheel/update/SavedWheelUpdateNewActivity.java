/*
 * Update screen for newer firmware, which runs the whole sequence without user steps. It raises
 * the saved-wheel flag before reading the shifter and clears it before the gear is restored.
 * Recording moves to the next gear each time a PWM reading is stored. Loading moves on a 500 ms
 * timer after each gear is written, until requestNextGear stops at the last gear.
 */
package com.lannovan.archer.UI.Setting.SavedWheel.update;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lannovan.archer.DB.Wheel;
import com.lannovan.archer.R;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;

public class SavedWheelUpdateNewActivity extends SavedWheelUpdateBaseActivity {
    Handler loadingRequestHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it.
        if(savedInstanceState == null){
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fragment_container, new fragment_wheel_new())
                    .commit();
        }
    }

    @Override
    protected void interactShifter()
    {
        super.interactShifter();

        if(isLoading == true) {
            // Each write schedules the next gear, forming a chain that ends when requestNextGear
            // no longer advances.
            loadingRequestHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestNextGear();
                }
            }, 500);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(isLoading == true){
            // Pending gear steps are cancelled so no further writes are sent after leaving.
            loadingRequestHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void finishOperation() {
        // The flag is cleared, followed by a 100 ms pause, before the base class restores the
        // original gear.
        scanner.sendData(EnumArcherUUID.SavedWheelFlag, (byte) 0);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        super.finishOperation();

    }

    @Override
    protected boolean parseLoadData(Wheel data) {
        boolean ret = super.parseLoadData(data);
        if(ret == true)
        {
            startLoad();
        }
        return ret;
    }
    /**
     * Starts at gear 1, and only after the saved data parsed without error.
     */
    private void startLoad(){
        cur_gear = 1;
        interactShifter();
    }

    @Override
    protected void startRecord(byte numGears) {
        super.startRecord(numGears);
        // Preparation of recording is completed, so let's start recording
        cur_gear = 1;
        interactShifter();
    }

    @Override
    protected void recordCurPWM(short curPWM) {
        super.recordCurPWM(curPWM);
        // Each stored reading moves to the next gear; after the last one requestNextGear does
        // nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                requestNextGear();
            }
        });
    }

    @Override
    protected void readShifter() {
        // Set saved gear flag
        scanner.sendData(EnumArcherUUID.SavedWheelFlag, (byte) 1);
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        super.readShifter();
    }
}
