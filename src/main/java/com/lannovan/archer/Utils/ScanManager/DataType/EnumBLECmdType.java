/*
 * Which GATT operation a BLECmd performs, chosen by the constructor that builds it.
 */
package com.lannovan.archer.Utils.ScanManager.DataType;

public enum EnumBLECmdType {
    Characteristic_Read,
    Characteristic_Write,
    Descriptor_Read,
    Descriptor_Write,
}
