/*
 * Scan and connection states reported through onScanStateChanged; connectDevice reports
 * Connecting.
 */
package com.lannovan.archer.Utils.ScanManager.DataType;

public enum EnumBLEScanState {
    None,
    Scanning,
    Connecting,
    Connected,
    Disconnected,
}
