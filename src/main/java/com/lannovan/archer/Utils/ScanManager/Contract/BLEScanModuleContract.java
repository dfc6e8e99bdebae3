/*
 * Callbacks and commands shared by BLE scan modules: Event reports scan state, Scanner starts and
 * stops scans and connects, and Log receives text messages such as those from sendLog.
 */
package com.lannovan.archer.Utils.ScanManager.Contract;

import android.bluetooth.BluetoothDevice;

import com.lannovan.archer.Utils.ScanManager.DataType.EnumBLEScanState;

public interface BLEScanModuleContract {
    interface Event {
        /**
         * 스캔 상태 변경 알림
         * @param state
         */
        void onScanStateChanged(EnumBLEScanState state);
    }


    interface Scanner {
        /**
         * 스캔 시작
         */
        void startScan();

        /**
         * 스캔 종료
         */
        void stopScan();

        boolean connectDevice(BluetoothDevice argDevice);

    }
    interface Log {
        void onLogAdded(String msg);
    }
}
