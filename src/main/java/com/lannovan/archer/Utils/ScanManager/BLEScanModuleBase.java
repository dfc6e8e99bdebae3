/*
 * Base for a BLE scanner that is also the GATT callback for the device it connects to. init must
 * run first: it caches the system Bluetooth manager and adapter, and fetches the LE scanner and
 * the context used later. Subclasses supply the ScanCallback to startScan and stopScan and
 * implement the contract's no-argument scan methods. startScan and stopScan keep the isScanning
 * flag and this object's EventBus registration in step. connectDevice passes this object as the
 * callback, so GATT events reach the subclass's BluetoothGattCallback overrides.
 */
package com.lannovan.archer.Utils.ScanManager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.pm.PackageManager;

import com.lannovan.archer.Utils.ScanManager.Contract.BLEScanModuleContract;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumBLEInitState;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumBLEScanState;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BLEScanModuleBase<EventInterface extends BLEScanModuleContract.Event, ScannerInterface extends BLEScanModuleContract.Scanner> extends BluetoothGattCallback implements BLEScanModuleContract.Scanner {
    protected BluetoothAdapter mAdapter;
    protected BluetoothLeScanner mBluetoothLeScanner;
    protected BluetoothManager mManager;
    protected Context mContext;
    protected BluetoothGatt mBluetoothGatt;
    /**
     * Notified of scan state changes, such as Connecting from connectDevice; may be null.
     */
    protected EventInterface eventListener;
    protected BLEScanModuleContract.Log  logListener;


    public void setEventListener(EventInterface argListener) {
        eventListener = argListener;
    }
    public void setLogListener(BLEScanModuleContract.Log logListener) {
        this.logListener = logListener;
    }

    protected void sendLog(String msg){
        if(logListener != null)
            logListener.onLogAdded(msg);
    }

    /**
     * The manager and adapter are kept from the first success, but the scanner is fetched again on
     * every call. Calling init again after Bluetooth is turned on can therefore replace a null
     * scanner. mContext is set only when Success is returned.
     */
    public EnumBLEInitState init(Context context) {

        if (mManager == null) {
            // BLUETOOTH SERVICE
            mManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
            if (mManager == null) {
                // ERR_NO_SUPPORT_BLUETOOTH
                return  EnumBLEInitState.Err_NO_Support_Bluetooth;
            }

            // CHECK “android.hardware.bluetooth_le”
            PackageManager packageManager = context.getPackageManager();
            // This feature check runs until a manager is kept. Without BLE none is kept, so a
            // later init checks again.
            if( !packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                // ERR_NO_SUPPORT_BLE
                mManager = null;
                return  EnumBLEInitState.Err_NO_Support_BLE;
            }
        }

        // GET ADAPTER
        if (mAdapter == null) {
            mAdapter = mManager.getAdapter();
        }

        // Err_No_Get_LeScanner is returned here when there is no adapter; a null scanner still
        // yields Success.
        if(mAdapter == null){
            return  EnumBLEInitState.Err_No_Get_LeScanner;
        }

        mBluetoothLeScanner = mAdapter.getBluetoothLeScanner();
        mContext = context;
        return  EnumBLEInitState.Success;
    }

    private boolean isScanning = false;

    public boolean isScanning() {
        return isScanning;
    }
    public void setScanning(boolean scanning) {
        isScanning = scanning;
    }

    protected boolean startScan(ScanCallback argScanCallBack) {

        // The isScanning guard keeps the EventBus registration to one per scan, since registering
        // twice throws. A second start returns false and does nothing, as does a start without a
        // scanner (init ran while Bluetooth was off).
        if(!isScanning() && mBluetoothLeScanner != null) {
            setScanning(true);
            EventBus.getDefault().register(BLEScanModuleBase.this);

            mBluetoothLeScanner.startScan(getScanFilterList(), getScanSettings(), argScanCallBack);

            return true;
        }


        return false;
    }

    /**
     * Always returns true, also when no scan was running. The scanner stop call is skipped while
     * the adapter is off. The flag and the EventBus registration are cleared anyway, so a later
     * startScan can register again.
     */
    protected boolean stopScan(ScanCallback argScanCallBack) {
        if(isScanning()) {
            setScanning(false);
            if (mAdapter.isEnabled()) {
                mBluetoothLeScanner.stopScan(argScanCallBack);
            }
            EventBus.getDefault().unregister(BLEScanModuleBase.this);
        }

        return true;
    }

    /**
     * Null passes no filters to the scanner, so every advertising device is reported; subclasses
     * may override this to narrow it.
     */
    protected List<ScanFilter> getScanFilterList() {
        return null;
    }

    protected ScanSettings getScanSettings() {
        ScanSettings.Builder builder = new ScanSettings.Builder();

        // A delay of zero delivers each result at once instead of in batches.
        builder.setReportDelay(0);

        builder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);

        return builder.build();
    }


    @Override
    public boolean connectDevice(BluetoothDevice argDevice) {
        if(argDevice != null){
            if(eventListener != null){
                eventListener.onScanStateChanged(EnumBLEScanState.Connecting);
            }

            sendLog("Connecting Device");
            // autoConnect is false, so this is a direct connection attempt; the returned gatt is
            // kept in mBluetoothGatt.
            mBluetoothGatt = argDevice.connectGatt(mContext, false, this);
            return true;
        }

        return false;
    }

    /**
     * Unchecked cast that holds only when the subclass implements ScannerInterface. Otherwise a
     * ClassCastException appears where the caller uses the result.
     */
    public ScannerInterface getScannerInterface() {
        return (ScannerInterface) this;
    }
}
