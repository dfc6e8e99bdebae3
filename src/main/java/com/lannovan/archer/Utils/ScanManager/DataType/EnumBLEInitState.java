/*
 * Results of BLEScanModuleBase.init, which returns only Success, Err_NO_Support_Bluetooth,
 * Err_NO_Support_BLE and Err_No_Get_LeScanner.
 */
package com.lannovan.archer.Utils.ScanManager.DataType;

public enum EnumBLEInitState {
    Success,

    Err_NO_Support_Bluetooth,
    Err_NO_Support_BLE,
    Err_NO_Support_BLE_Peripheral,

    Err_NO_Start_Peripheral,
    Err_No_Get_LeScanner,
}
