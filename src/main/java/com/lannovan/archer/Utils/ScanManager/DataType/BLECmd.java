/*
 * One queued GATT operation, a read or write of a characteristic or descriptor, whose kind is
 * fixed by the constructor used. BLECmdManager builds characteristic commands and calls runCmd to
 * start each one. The descriptor constructors leave mCharacteristic null, and the characteristic
 * ones leave mDescriptor null.
 */
package com.lannovan.archer.Utils.ScanManager.DataType;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

public class BLECmd {
    private EnumBLECmdType cmdType;

    private BluetoothGatt mGatt;
    private BluetoothGattCharacteristic mCharacteristic;
    private BluetoothGattDescriptor mDescriptor;
    private byte[] data;

    public BLECmd(BluetoothGatt argGatt, BluetoothGattCharacteristic argCharacteristic) {
        cmdType = EnumBLECmdType.Characteristic_Read;

        mGatt = argGatt;
        mCharacteristic = argCharacteristic;
    }

    public BLECmd(BluetoothGatt argGatt, BluetoothGattCharacteristic argCharacteristic, byte[] argData) {
        cmdType = EnumBLECmdType.Characteristic_Write;

        mGatt = argGatt;
        mCharacteristic = argCharacteristic;
        // The array is kept by reference, so changes to it before runCmd alter the bytes written.
        data = argData;
    }

    public BLECmd(BluetoothGatt argGatt, BluetoothGattDescriptor argDescriptor) {
        cmdType = EnumBLECmdType.Descriptor_Read;

        mGatt = argGatt;
        mDescriptor = argDescriptor;
    }

    public BLECmd(BluetoothGatt argGatt, BluetoothGattDescriptor argDescriptor, byte[] argData) {
        cmdType = EnumBLECmdType.Descriptor_Write;

        mGatt = argGatt;
        mDescriptor = argDescriptor;
        data = argData;
    }

    /**
     * Returns false when there is no gatt, the type is unknown, or the gatt call does not start,
     * as when the GATT is busy or disconnected.
     */
    public boolean runCmd() {
        if (mGatt == null)
            return false;
        Log.e("CMD", "Running");
        switch (cmdType) {
            case Characteristic_Read:
                return mGatt.readCharacteristic(mCharacteristic);

            // The value is put on the characteristic only when the command runs, so several queued
            // writes to the same characteristic each send their own data. WRITE_TYPE_DEFAULT asks
            // for a write with response.
            case Characteristic_Write:
                mCharacteristic.setValue(data);
                mCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                return mGatt.writeCharacteristic(mCharacteristic);

            case Descriptor_Read:
                return mGatt.readDescriptor(mDescriptor);

            case Descriptor_Write:
                mDescriptor.setValue(data);
                return mGatt.writeDescriptor(mDescriptor);

            default:
                return false;
        }
    }
}
