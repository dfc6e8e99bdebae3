/*
 * Home screen for a chosen device. It opens with the controls hidden and the logo spinning, then
 * asks the scanner to connect to the device name passed in the intent. On connection it shows the
 * controls and requests both battery readings, which come back through onArcherDataRead and go
 * into the two battery bars on the UI thread. Buttons open settings, the heads-up screen or the
 * config screen, or disconnect the device.
 */
package com.lannovan.archer.UI.Home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;
import com.lannovan.archer.UI.NewConfig.HeadsUpActivity;
import com.lannovan.archer.UI.Setting.SettingActivity;
import com.lannovan.archer.UI.UpdateConfig.ConfigActivity;
import com.lannovan.archer.Utils.Constant;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;
import com.lannovan.components.batterybar.batterybar;

import java.util.List;

public class HomeActivity extends AppCompatScanEvent {
    @BindView(R.id.img_home_logo) ImageView imgHomeLogo;
    @BindView(R.id.txt_connecting) TextView txtConnecting;
    @BindView(R.id.bat_Shifter) batterybar batShifter;
    @BindView(R.id.bat_Remote) batterybar batRemote;
    /**
     * Every view shown only while connected, including both battery bars; refreshPage toggles them
     * together.
     */
    @BindViews({R.id.btn_setting, R.id.txt_shifter, R.id.bat_Shifter, R.id.txt_remote, R.id.bat_Remote, R.id.btn_new, R.id.btn_update, R.id.btn_load})
    List<View> viewGroup;

    String deviceName;
    Animation rotateAnimation;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        // Start disconnected: the connecting text is visible and the controls are hidden.
        refreshPage(false);

        //connect to the selected device to the scanner
        deviceName = getIntent().getStringExtra(Constant.INTENT_KEY_DeviceName);

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        imgHomeLogo.startAnimation(rotateAnimation);

        // onCreate already runs on the UI thread, so the connect call runs right away instead of
        // being posted.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scanner.connectDevice(deviceName);
            }
        });
    }

    /**
     * bCon true shows the controls and hides the connecting text; false does the reverse.
     */
    private void refreshPage(boolean bCon) {
        txtConnecting.setVisibility(bCon?View.GONE:View.VISIBLE);
        for(View view : viewGroup) {
            view.setVisibility(bCon?View.VISIBLE:View.GONE);
        }
    }

    @Override
    public void onArcherConnectionChanged(boolean bConnected) {
        // The logo stops spinning on any connection change, whether connected or not.
        if(rotateAnimation != null) {
            rotateAnimation.cancel();
            rotateAnimation.reset();
        }

        if(bConnected) {
            // The visibility change goes through runOnUiThread so it runs on the UI thread,
            // whichever thread delivers this callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshPage(true);
                }
            });

            // The readings come back through onArcherDataRead.
            scanner.readData(EnumArcherUUID.BattRemote);
            scanner.readData(EnumArcherUUID.BattShifter);
        }
        else{
            // Disconnects are left to the base class handling.
            super.onArcherConnectionChanged(bConnected);
        }
    }


    @OnClick({R.id.btn_setting, R.id.btn_new, R.id.btn_update, R.id.btn_load})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch(view.getId()){
            case R.id.btn_setting:
                intent = new Intent(this, SettingActivity.class);
                break;
            case R.id.btn_new:
                intent = new Intent(this, HeadsUpActivity.class);
                // NO_HISTORY keeps the heads-up screen off the back stack once the user leaves it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

                break;
            case R.id.btn_update:
                intent = new Intent(this, ConfigActivity.class);
                break;
            case R.id.btn_load:
                // Load opens no screen: intent stays null, so nothing is started.
                scanner.disconnectCurrentDevice();
                break;
        }
        if(intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onArcherDataRead(final EnumArcherUUID characteristic, final Object data) {
        super.onArcherDataRead(characteristic, data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch(characteristic){
                    case BattRemote:
                        // For the two battery characteristics, data must be a Byte, because the
                        // cast unboxes it and fails on any other type. Other characteristics get
                        // only the base handling.
                        setBatRemote((byte)data);
                        break;
                    case BattShifter:
                        setBatShifter((byte)data);
                        break;
                }
            }
        });
    }

    private void setBatRemote(byte readBatRemote) {
        batRemote.setBatteryLevel(readBatRemote);
    }

    private void setBatShifter(byte readBatShifter) {
        batShifter.setBatteryLevel(readBatShifter);
    }
}
