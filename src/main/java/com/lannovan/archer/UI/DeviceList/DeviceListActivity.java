/*
 * Lists nearby devices whose names start with "D1x", as reported by the shared scan module, and
 * opens the home screen for the one tapped. On create it initialises the module and closes itself
 * if Bluetooth, BLE or the LE scanner is unavailable, then shows the guide dialog until Utils
 * reports it read. Each resume ends the current device connection, registers this screen as
 * listener and restarts scanning if GPS location is on; otherwise it offers the location settings,
 * whose result restarts the scan. Pausing clears the listener and stops scanning, so scan
 * callbacks reach this screen only between resume and pause.
 */
package com.lannovan.archer.UI.DeviceList;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovan.archer.Adapters.DeviceAdapterContract;
import com.lannovan.archer.Adapters.DeviceListAdapter;
import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;
import com.lannovan.archer.UI.Dialog.GuideDlg;
import com.lannovan.archer.UI.Home.HomeActivity;
import com.lannovan.archer.Utils.Constant;
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule;
import com.lannovan.archer.Utils.Utils;

import java.util.ArrayList;

public class DeviceListActivity extends AppCompatScanEvent
        implements SwipeRefreshLayout.OnRefreshListener, DeviceAdapterContract.View {

    @BindView(R.id.swipe_container) SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.id_RecyclerView) RecyclerView mRecyclerView;

    /**
     * The adapter is given this same list, so it is cleared and filled in place and the adapter is
     * then notified, never replaced.
     */
    ArrayList<String> deviceList = new ArrayList<>();
    DeviceListAdapter deviceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devicelist);

        ButterKnife.bind(this);

        // Setup swipe layout
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // Setup recycler view
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        deviceAdapter = new DeviceListAdapter(this, deviceList);
        deviceAdapter.setEventListener(this);
        mRecyclerView.setAdapter(deviceAdapter);

        // Init ArcherScanModule
        ArcherScanModule archerScanModule = ArcherScanModule.sharedInstance();

        // finish() does not leave onCreate, so after an error the guide check below still runs
        // before the activity closes.
        switch (archerScanModule.init(getApplicationContext())) {
            case Err_NO_Support_Bluetooth:
                // Bluetooth is not supported
                Toast.makeText(this, getString(R.string.str_err_bluetooth), Toast.LENGTH_SHORT).show();
                finish();
                break;
            case Err_NO_Support_BLE:
                // BLE is not supported
                Toast.makeText(this, getString(R.string.str_err_ble), Toast.LENGTH_SHORT).show();
                finish();
                break;
            case Err_No_Get_LeScanner:
                // Fail to get BLE Scanner
                Toast.makeText(this, getString(R.string.str_err_lescanner), Toast.LENGTH_SHORT).show();
                finish();
                break;
            default:
                break;
        }

        // Show how to use
        if (!Utils.isGuideRead(this)) {
            GuideDlg dlg = new GuideDlg(this);
            dlg.show();
        }
    }

    /**
     * Left empty: this screen sets up no toolbar.
     */
    @Override
    protected void initToolBar() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Disconnect
        if (scanner != null)
            scanner.disconnectCurrentDevice();

        // Start scan
        ArcherScanModule.sharedInstance().setEventListener(this);

        // Scanning starts only when isLocationEnabled reports the GPS provider on; otherwise the
        // user is asked to open the location settings.
        if (isLocationEnabled())
            onRefresh();
        else
            enableLocation();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stop scan
        ArcherScanModule.sharedInstance().setEventListener(null);
        scanner.stopScan();
    }

    @Override
    public void onRefresh() {
        // Stopping first, then clearing and starting, restarts a running scan with an empty list
        // so stale names drop out.
        scanner.stopScan();

        deviceList.clear();
        deviceAdapter.notifyDataSetChanged();

        scanner.startScan();

        // The spinner is turned off at once; it does not wait for scan results.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    // Scan, Stop
    @Override
    public void onDeviceScanned(String argName) {
        super.onDeviceScanned(argName);

        // Add device name into DeviceList
        boolean isListed = false;

        // Exact string match, so "D1x-0001" reported twice is listed once.
        for (int i = 0; i < deviceList.size(); i++) {
            if (argName.compareTo(deviceList.get(i)) == 0) {
                isListed = true;
                break;
            }
        }

        // Names not starting with "D1x", such as "Phone", are ignored.
        if (isListed || !argName.startsWith("D1x"))
            return;

        deviceList.add(argName);

        // Only the adapter notification goes through runOnUiThread, so it runs on the UI thread
        // whatever thread delivers the scan callback.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                deviceAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onItemClicked(String deviceName) {
        // Go to Home with device name such as D1x-xxxx
        Intent intent = new Intent(DeviceListActivity.this, HomeActivity.class);
        // HomeActivity reads the chosen name under Constant.INTENT_KEY_DeviceName.
        intent.putExtra(Constant.INTENT_KEY_DeviceName, deviceName);
        startActivity(intent);
    }


    /**
     * Checks whether location services is enabled or not.
     */
    protected boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so a device with network location alone counts as
        // disabled.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Sends an Intent to start the Locations Services Settings page.
     */
    protected void enableLocation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.dlg_enable_location);
        builder.setPositiveButton(R.string.dlg_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // The answer comes back in onActivityResult under REQUEST_CODE_ENABLE_LOCATION.
                startActivityForResult(intent, REQUEST_CODE_ENABLE_LOCATION);
            }
        });
        builder.setNegativeButton(R.string.dlg_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    protected final int REQUEST_CODE_ENABLE_LOCATION = 512;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The settings screen is only a place to toggle location, so resultCode is ignored and the
        // location state is checked again directly.
        if (REQUEST_CODE_ENABLE_LOCATION == requestCode) {
            if (isLocationEnabled()) {
                onRefresh();
            }
        }
    }
}
