/*
 * Holds the connected device, its GATT and its characteristics keyed by string; reset clears all
 * three.
 */
package com.lannovan.archer.Utils.ScanManager.DataType;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.HashMap;
import java.util.Map;

public class BLEArcherInfo {
    public BluetoothGatt gatt;
    public BluetoothDevice device;
    public Map<String, BluetoothGattCharacteristic> characteristicMap = new HashMap<String, BluetoothGattCharacteristic>();

    public void reset() {
        gatt = null;
        device = null;
        characteristicMap.clear();
    }

    /**
     * With counts 0, only gatt and device need to be set.
     */
    public boolean isAllDiscovered(int counts) {
        return (gatt != null && device != null && characteristicMap.keySet().size() >= counts);
    }
}
