/*
 * Finds, connects to and exchanges values with a BLE shifter device over GATT, as a lazily created
 * singleton. Scan results are posted to EventBus as DEVICE_SCANNED events and come back to
 * onBLEEventMessage, which records each new device by name and tells the listener. connectDevice
 * opens a GATT client, onConnectionStateChange starts service discovery, and onServicesDiscovered
 * fills curArcher's characteristic map from the service matching UUID_Service before reporting the
 * connection. readData and sendData hand reads and writes to cmdManager, and the read and write
 * callbacks decode values into curState, notify the listener and call nextCmd.
 */
package com.lannovan.archer.Utils.ScanManager;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.util.Log;

import com.lannovan.archer.Utils.EventBus.BLEEvent;
import com.lannovan.archer.Utils.EventBus.DataType.EnumBLEEventType;
import com.lannovan.archer.Utils.ScanManager.Contract.ArcherScanModuleContract;
import com.lannovan.archer.Utils.ScanManager.DataType.ArcherStateInfo;
import com.lannovan.archer.Utils.ScanManager.DataType.ArcherUUIDInfo;
import com.lannovan.archer.Utils.ScanManager.DataType.BLEArcherInfo;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUIDType;
import com.lannovan.archer.Utils.Utils;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArcherScanModule extends BLEScanModuleBase<ArcherScanModuleContract.Event, ArcherScanModuleContract.Scanner> implements ArcherScanModuleContract.Scanner {
    /**
     * Compared, ignoring case, with each discovered service's UUID text, which UUID.toString gives
     * in lowercase.
     */
    final String UUID_Service = "0001A000-8808-6B4C-27CF-5B4FC0000000";
    final String TAG = this.getClass().getName();
    /**
     * Shown instead of a version string when the remote firmware read equals remoteFirmwareDefault
     * exactly.
     */
    public static final String remoteNotPaired = "No Paired Remote";
    /**
     * Raw scan results are not filtered here; each one is posted to EventBus, and
     * onBLEEventMessage does the de-duplication.
     */
    private ScanCallback mScanCallback = new ScanCallback() {
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            EventBus.getDefault().post(new BLEEvent(EnumBLEEventType.DEVICE_SCANNED, result));
        }

        // A scan failure goes only to the superclass; no event is posted and the listener is not
        // told.
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };
    /**
     * Characteristic UUIDs grouped under keys "0" and "1". Every string here is also a UUID in
     * uuidInfos and becomes a key of curArcher's characteristic map, so spelling and case must
     * match exactly for the lookups in readData and sendData to succeed.
     */
    private static final Map<String, String[]> versionUUIDMap = new HashMap<>();

    static {
        versionUUIDMap.put("0", new String[]{
                "0001A001-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.NumGears
                "0001A002-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.CurrentGear
                "0001A003-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.CurrentPWM
                "0001A007-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.HomeGear
                "0001A008-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.Mode
                "0001A009-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.BattRemote
                "0001A00A-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.BattShifter
                "0001A00B-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.AutoShutDown
                "0001A00C-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.SwitchOrder
                "0001A00D-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.ShiftCounter
                "0001A00E-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.LowPowerMode
                "0001A010-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.OvershootDownDistance
                "0001A011-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.OvershootDownDelay
                "0001A012-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.OvershootUpDistance
                "0001A013-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.OvershootUpDelay
                "0001A014-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.OvershootEnable
                "0001A015-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.ShiftBatteryVoltage
                "0001A016-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.QuickShiftState
                "0001A017-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.QuickShiftUp
                "0001A018-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.QuickShiftDelay
                "0001A01A-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.QuickShiftDown
                "0001A01B-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.ShifterFirmwareVersion
                "0000A01C-0000-1000-8000-00805F9B34FB", //EnumArcherUUID.RemoteFiremwareVersion
                "0001A01D-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.LastResetDate
                "0001A01E-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.Odometer
        });

        // Group "1" is looked up during discovery but is not counted by the completeness check,
        // which uses only the size of group "0".
        versionUUIDMap.put("1", new String[]{
                "0001A01F-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.MotionThreshold
                "0001A020-8808-6B4C-27CF-5B4FC0000000", //EnumArcherUUID.SavedWheelFlag
        });
    }

    /**
     * Maps each logical field to its characteristic UUID and wire type. The type decides how
     * sendData encodes the value and how onCharacteristicRead decodes it. It is built by
     * double-brace initialisation, which makes an anonymous HashMap subclass.
     */
    private final static Map<EnumArcherUUID, ArcherUUIDInfo> uuidInfos = new HashMap<EnumArcherUUID, ArcherUUIDInfo>() {
        {
            put(EnumArcherUUID.NumGears, new ArcherUUIDInfo("0001A001-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));
            put(EnumArcherUUID.CurrentGear, new ArcherUUIDInfo("0001A002-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));
            put(EnumArcherUUID.CurrentPWM, new ArcherUUIDInfo("0001A003-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Short));
            put(EnumArcherUUID.HomeGear, new ArcherUUIDInfo("0001A007-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));
            put(EnumArcherUUID.Mode, new ArcherUUIDInfo("0001A008-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));
            put(EnumArcherUUID.BattRemote, new ArcherUUIDInfo("0001A009-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));
            put(EnumArcherUUID.BattShifter, new ArcherUUIDInfo("0001A00A-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));
            put(EnumArcherUUID.AutoShutDown, new ArcherUUIDInfo("0001A00B-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));
            put(EnumArcherUUID.SwitchOrder, new ArcherUUIDInfo("0001A00C-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));
            put(EnumArcherUUID.ShiftCounter, new ArcherUUIDInfo("0001A00D-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Int));
            put(EnumArcherUUID.LowPowerMode, new ArcherUUIDInfo("0001A00E-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));

            put(EnumArcherUUID.OvershootDownDistance, new ArcherUUIDInfo("0001A010-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));
            put(EnumArcherUUID.OvershootDownDelay, new ArcherUUIDInfo("0001A011-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Short));
            put(EnumArcherUUID.OvershootUpDistance, new ArcherUUIDInfo("0001A012-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));
            put(EnumArcherUUID.OvershootUpDelay, new ArcherUUIDInfo("0001A013-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Short));
            put(EnumArcherUUID.OvershootEnable, new ArcherUUIDInfo("0001A014-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));


            put(EnumArcherUUID.ShiftBatteryVoltage, new ArcherUUIDInfo("0001A015-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Short));
            put(EnumArcherUUID.QuickShiftState, new ArcherUUIDInfo("0001A016-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));
            put(EnumArcherUUID.QuickShiftUp, new ArcherUUIDInfo("0001A017-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));
            put(EnumArcherUUID.QuickShiftDelay, new ArcherUUIDInfo("0001A018-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Short));
            put(EnumArcherUUID.QuickShiftDown, new ArcherUUIDInfo("0001A01A-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));
            put(EnumArcherUUID.ShifterFirmwareVersion, new ArcherUUIDInfo("0001A01B-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.String));
            put(EnumArcherUUID.RemoteFiremwareVersion, new ArcherUUIDInfo("0000A01C-0000-1000-8000-00805F9B34FB", EnumArcherUUIDType.String));
            put(EnumArcherUUID.LastResetDate, new ArcherUUIDInfo("0001A01D-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Date));
            put(EnumArcherUUID.Odometer, new ArcherUUIDInfo("0001A01E-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Int));


            put(EnumArcherUUID.MotionThreshold, new ArcherUUIDInfo("0001A01F-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Short));
            put(EnumArcherUUID.SavedWheelFlag, new ArcherUUIDInfo("0001A020-8808-6B4C-27CF-5B4FC0000000", EnumArcherUUIDType.Byte));
        }
    };
    /**
     * Compared with the whole remote firmware value; any other length or content is shown as a
     * version string.
     */
    private static final byte[] remoteFirmwareDefault = new byte[]{0x30, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};

    /**
     * Scanned devices keyed by name, or by address when the name is null; cleared on every
     * startScan.
     */
    private Map<String, BluetoothDevice> deviceMap;
    private BLEArcherInfo curArcher;
    private BLECmdManager cmdManager;
    private ArcherStateInfo curState;

    private static ArcherScanModule _instance = null;

    /**
     * Created on the first call; later calls return the same instance.
     */
    public static ArcherScanModule sharedInstance() {
        if (_instance == null)
            _instance = new ArcherScanModule();

        return _instance;
    }

    @Override
    protected List<ScanFilter> getScanFilterList() {
        return null;
    }

    public ArcherScanModule() {
        deviceMap = new HashMap<>();
        curArcher = new BLEArcherInfo();
        curState = new ArcherStateInfo(uuidInfos);
        cmdManager = new BLECmdManager();
    }

    @Override
    public void startScan() {
        // The map is cleared and the current link dropped first, so a name from an earlier scan
        // cannot be passed to connectDevice until it is seen again.
        deviceMap.clear();
        disconnectCurrentDevice();
        startScan(mScanCallback);
    }

    @Override
    public void stopScan() {
        stopScan(mScanCallback);
    }

    /**
     * POSTING runs this handler on the thread that posted the event, which here is the scan
     * callback's thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onBLEEventMessage(final BLEEvent msg) {
        switch (msg.name) {
            case DEVICE_SCANNED:
                // Devices are recorded only while a listener is set, so a result that arrives with
                // no listener cannot be connected later.
                if (eventListener != null) {
                    BluetoothDevice device = ((ScanResult) msg.object).getDevice();
                    String deviceName = device.getName();
                    if (deviceName == null)
                        deviceName = device.getAddress();

                    // The first device seen under a name wins: if two devices advertise the same
                    // name, the second is neither stored nor reported.
                    if (!deviceMap.containsKey(deviceName)) {
                        deviceMap.put(deviceName, device);
                        eventListener.onDeviceScanned(deviceName);
                    }
                }
                break;
        }
    }

    public ArcherStateInfo getCurState() {
        return this.curState;
    }

    @Override
    public boolean connectDevice(String deviceName) {
        // Unknown names are ignored. The outcome arrives later through onConnectionStateChange and
        // onServicesDiscovered, which call onArcherConnectionChanged.
        if (deviceMap.containsKey(deviceName)) {
            curArcher.device = deviceMap.get(deviceName);
            // autoConnect is false, and this object receives the GATT callbacks. The client of an
            // earlier connect, open or pending, is closed first.
            if (mBluetoothGatt != null)
                mBluetoothGatt.close();
            mBluetoothGatt = curArcher.device.connectGatt(mContext, false, this);
        }
        return false;
    }

    @Override
    public boolean disconnectCurrentDevice() {
        // curArcher.gatt is set when the connection callback reports STATE_CONNECTED; the resets
        // and close happen in that callback's STATE_DISCONNECTED branch.
        if (curArcher != null && curArcher.gatt != null)
            curArcher.gatt.disconnect();
        return false;
    }

    @Override
    public boolean readData(EnumArcherUUID uuid) {
        // True means only that the read was handed to cmdManager; the value arrives in
        // onCharacteristicRead. False when the field is unknown or discovery stored null for its
        // characteristic.
        if (uuidInfos.containsKey(uuid)) {
            String uuidName = uuidInfos.get(uuid).UUID;
            BluetoothGattCharacteristic characteristic = curArcher.characteristicMap.get(uuidName);
            if (characteristic != null) {
                cmdManager.readCharacteristic(curArcher.gatt, characteristic);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean sendData(EnumArcherUUID uuid, Object value) {
        // value must be the boxed type that matches the field's dataType (Byte, Short, Integer or
        // Date), otherwise the cast throws ClassCastException; a Short field given an Integer, for
        // example, fails.
        if (uuidInfos.containsKey(uuid)) {
            ArcherUUIDInfo uuidInfo = uuidInfos.get(uuid);
            BluetoothGattCharacteristic characteristic = curArcher.characteristicMap.get(uuidInfo.UUID);
            if (characteristic != null) {

                byte[] bytes = null;
                switch (uuidInfo.dataType) {
                    case Byte:
                        bytes = Utils.getBytes((Byte) value);
                        break;
                    case Short:
                        bytes = Utils.getBytes((Short) value);
                        break;
                    case Int:
                        bytes = Utils.getBytes((Integer) value);
                        break;
                    case String:
                        break;
                    case Date:
                        bytes = Utils.getBytes((Date) value);
                        break;
                    default:
                        break;
                }

                // Only Byte, Short, Int and Date fields produce bytes; String fields leave bytes
                // null, so nothing is written and false is returned.
                if (bytes != null) {
                    cmdManager.writeCharacteristic(curArcher.gatt, characteristic, bytes);
                    return true;
                }
            }
        }
        return false;
    }

    //-----------Override Callback---------------//
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        sendLog("Connection State Changed : " + String.valueOf(newState));

        // Callbacks for any device other than the selected one are ignored, with addresses
        // compared regardless of case.
        if (curArcher.device != null && gatt.getDevice().getAddress().equalsIgnoreCase(curArcher.device.getAddress())) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                // State and cmdManager are reset before discovery, so values and commands from an
                // earlier link are not carried over.
                curState.reset();
                curArcher.gatt = gatt;
                cmdManager.reset();
                gatt.discoverServices();
                sendLog("Discovering Services");
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Everything tied to the link is cleared before the listener hears false, so a
                // listener that reads getCurState sees reset state.
                cmdManager.reset();
                curArcher.reset();
                curState.reset();
                gatt.close();
                if (eventListener != null)
                    eventListener.onArcherConnectionChanged(false);
            }
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);

        // Identity check: discovery results from a client other than the one stored on connect are
        // ignored.
        if (curArcher.gatt == gatt) {
            Log.e(TAG, "Service Discovered");
            sendLog("Service Discovered");
            if (status == BluetoothGatt.GATT_SUCCESS) {
                for (BluetoothGattService service : gatt.getServices()) {
                    String serviceName = service.getUuid().toString();
                    sendLog("Service UUID : " + serviceName);
                    sendLog("\t Characteristic Count = " + String.valueOf(service.getCharacteristics().size()));
                    Log.e("UUID_Service", UUID_Service);
                    if (serviceName.equalsIgnoreCase(UUID_Service)) {
                        for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                            sendLog("\t" + characteristic.getUuid().toString());
                        }

                        // Every known UUID from both groups is looked up. getCharacteristic
                        // returns null when the service lacks one, and that null is stored under
                        // the UUID string.
                        for (Map.Entry<String, String[]> versionUUIDEntry : versionUUIDMap.entrySet()) {
                            for (String uuidValue : versionUUIDEntry.getValue()) {
                                UUID uuid = UUID.fromString(uuidValue.toLowerCase());
                                BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
                                curArcher.characteristicMap.put(uuidValue, characteristic);
                            }
                        }
                    }
                }
            }
            sendLog("\t Check For Characteristic Discover");
            // Also reached when the status is not GATT_SUCCESS or no service matched. The check is
            // given group "0"'s count of 25; on failure the link is dropped, which leads to the
            // disconnect branch above.
            if (curArcher.isAllDiscovered(versionUUIDMap.get("0").length)) {
                sendLog("\t Characteristic All Discovered");
                if (eventListener != null)
                    eventListener.onArcherConnectionChanged(true);
            } else {
                sendLog("\t Characteristic Not Discovered");
                gatt.disconnect();
            }
        }
    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicRead(gatt, characteristic, status);

        byte[] bytes = characteristic.getValue();
        if (bytes != null) {
            String uuid = characteristic.getUuid().toString();
            // A linear search over uuidInfos that ignores case, because the UUID text is lowercase
            // while the table holds uppercase.
            Map.Entry<EnumArcherUUID, ArcherUUIDInfo> uuidEntry = uuidInfos.entrySet().stream()
                    .filter(entry -> uuid.equalsIgnoreCase(entry.getValue().UUID)).findFirst().orElse(null);

            if (uuidEntry != null) {
                EnumArcherUUID updateUUID = uuidEntry.getKey();
                ArcherUUIDInfo uuidInfo = uuidEntry.getValue();
                Object obj = null;
                switch (uuidInfo.dataType) {
                    case Byte:
                        // Byte fields take only the first byte, boxed as a Byte; any further bytes
                        // are ignored.
                        obj = bytes[0];
                        break;
                    case Short:
                        obj = Utils.getShort(bytes);
                        break;
                    case Int:
                        obj = Utils.getInt(bytes);
                        break;
                    case String:
                        // Other String values become "v" plus the bytes decoded in the platform
                        // charset.
                        if (updateUUID == EnumArcherUUID.RemoteFiremwareVersion && Arrays.equals(bytes, remoteFirmwareDefault)) {
                            obj = remoteNotPaired;
                        } else {
                            obj = "v" + new String(bytes);
                        }
                        break;
                    case Date:
                        obj = Utils.getDate(bytes);
                        break;
                    default:
                        break;
                }
                // curState is updated before the listener runs, so the listener can read the new
                // value through getCurState.
                curState.setValue(updateUUID, obj);

                if (eventListener != null)
                    eventListener.onArcherDataRead(updateUUID, obj);
            }
        }
        Log.e("onCharacteristicRead", "Running next cmd");
        // Runs whether or not a value was decoded; the read status is never checked.
        cmdManager.nextCmd();
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        super.onCharacteristicWrite(gatt, characteristic, status);
        Log.e("onCharacteristicWrite", "Running next cmd");
        // The write status is not checked either; every write callback calls nextCmd.
        cmdManager.nextCmd();
    }

}
