/*
 * Kinds of value a characteristic holds, set per UUID in ArcherUUIDInfo.
 */
package com.lannovan.archer.Utils.ScanManager.DataType;

public enum EnumArcherUUIDType {
    Byte,
    Short,
    Int,
    Date,
    String,
}
