package com.lannovan.archer.Utils.ScanManager.Contract;

import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;

/**
 * Archer-specific events and commands layered on the generic scan contract.
 */
public interface ArcherScanModuleContract {
    interface Event extends BLEScanModuleContract.Event  {
        /**
         * 스캔 디바이스 알림
         * @param deviceName
         */

        void onDeviceScanned(String deviceName);

        void onArcherConnectionChanged(boolean isConnected);

        /**
         * The runtime type of value depends on uuidName.
         */
        void onArcherDataRead(EnumArcherUUID uuidName, Object value);
    }
    /**
     * connectDevice(String) takes a scanned device's name (its address when it has none),
     * alongside the inherited BluetoothDevice overload.
     */
    interface Scanner extends BLEScanModuleContract.Scanner {
        /**
         * 연결 장치 알림
         * @param deviceName
         */
        boolean connectDevice(String deviceName);

        boolean disconnectCurrentDevice();

        boolean sendData(EnumArcherUUID uuidName, Object value);

        boolean readData(EnumArcherUUID uuidName);
    }
}
