/*
 * Start-up screen that fades in a logo. When the animation ends it checks for BLE support and a
 * Bluetooth adapter, the runtime permissions and whether Bluetooth is on, then opens the device
 * list and finishes. Missing permissions are requested and a disabled adapter brings up the system
 * enable prompt. Their answers arrive in onRequestPermissionsResult and onActivityResult, which
 * continue the same sequence. Missing hardware or any refusal finishes the activity. The
 * permission set depends on SDK level: Android 12 and later request Bluetooth scan and connect,
 * earlier levels request fine and coarse location, in both cases together with network state.
 */
package com.lannovan.archer.UI;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovan.archer.R;
import com.lannovan.archer.UI.DeviceList.DeviceListActivity;
import com.google.android.gms.common.util.ArrayUtils;

public class SplashActivity extends AppCompatActivity {
    @BindView(R.id.img_splash) ImageView imgSplash;

    /**
     * Request code that marks results of the Bluetooth enable prompt in onActivityResult.
     */
    private static final int REQUEST_ENABLE_BT = 0x0040;

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Set only in checkBLE, when permissions are already granted and Bluetooth is already on; the
     * callbacks move on to the next page without it.
     */
    private boolean isBleEnabled = false;
    private static final int REQUEST_PERMISSION_ID = 0x0041;

    private static final String[] INITIAL_PERMS = {
            Manifest.permission.ACCESS_NETWORK_STATE
    };

    private static final String[] BLE_PERMS_R  ={
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    private static final String[] BLE_PERMS_S = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        // Fade in
        Animation animFading = AnimationUtils.loadAnimation(this, R.anim.anim_fade_in);
        animFading.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The checks begin only once the fade has finished, so any prompts appear after
                // the logo animation.
                checkBLE();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        imgSplash.startAnimation(animFading);
    }

    private void goNextPage() {
        Intent intent = new Intent(SplashActivity.this, DeviceListActivity.class);
        startActivity(intent);
        // Finishing means Back from the device list does not return here.
        finish();
    }

    private void checkBLE() {
        PackageManager packageManager = this.getPackageManager();
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) == false) {
            Toast.makeText(this, "Not supported ble feature!", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "Not supported ble feature! Bluetooth Adapter is null", Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        // Permissions are checked before Bluetooth is turned on; when they are missing, the enable
        // prompt is shown later from onRequestPermissionsResult.
        if (isPermissionSet() == false) {
            askForPermissions();
        }
        else if (mBluetoothAdapter.isEnabled() == false) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
        else
            isBleEnabled = true;

        if (isBleEnabled)
            goNextPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_ENABLE_BT) {
            // Declining the prompt closes the screen; result codes other than OK and CANCELED do
            // nothing here.
            if (resultCode == Activity.RESULT_CANCELED) {
                finish();
                return;
            } else if (resultCode == Activity.RESULT_OK) {
                // Check runtime permissions
                if (isPermissionSet())
                    goNextPage();
                else
                    askForPermissions();
            }
        }

        // Reached for every result except a cancelled Bluetooth prompt, which returns before this
        // call.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Check permissions
    private boolean isPermissionSet() {
        boolean isGranted = true;
        String permissions[];

        // The permission set depends on the SDK level and must match the list built in
        // askForPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            permissions = ArrayUtils.concat(INITIAL_PERMS, BLE_PERMS_S);
        else
            permissions = ArrayUtils.concat(INITIAL_PERMS, BLE_PERMS_R);

        // Stops at the first permission not granted. For example, with network state granted but
        // BLUETOOTH_SCAN denied, the result is false.
        for (String perm : permissions) {
            if (isGranted && checkSelfPermission(perm) == PackageManager.PERMISSION_GRANTED)
                isGranted = true;
            else
                isGranted = false;

            if (!isGranted)
                break;
        }

        return isGranted;
    }

    // Shows dialog for getting permission and callback with REQUEST_PERMISSION_ID
    private void askForPermissions() {
        String permissions[];

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            permissions = ArrayUtils.concat(INITIAL_PERMS, BLE_PERMS_S);
        else
            permissions = ArrayUtils.concat(INITIAL_PERMS, BLE_PERMS_R);

        requestPermissions(permissions, REQUEST_PERMISSION_ID);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Check granted
        boolean isGranted = true;

        // The requestCode is not checked, and an empty grantResults array leaves isGranted true,
        // so the flow then continues as if the permissions were granted.
        for (int result : grantResults) {
            if (isGranted && result == PackageManager.PERMISSION_GRANTED)
                isGranted = true;
            else
                isGranted = false;

            if (!isGranted)
                break;
        }

        // A denied permission closes this screen, as declining the Bluetooth prompt does. Otherwise
        // it either moves on now or asks to turn Bluetooth on; that answer arrives in
        // onActivityResult.
        if (!isGranted)
            finish();
        else if (mBluetoothAdapter.isEnabled())
            goNextPage();
        else {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        }
    }
}
