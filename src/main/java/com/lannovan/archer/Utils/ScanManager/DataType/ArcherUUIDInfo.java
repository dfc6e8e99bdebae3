/*
 * Pairs a characteristic's UUID string with the type of value it carries.
 */
package com.lannovan.archer.Utils.ScanManager.DataType;

public final class ArcherUUIDInfo {
    public String UUID;
    public EnumArcherUUIDType dataType;

    public ArcherUUIDInfo(String argUUID, EnumArcherUUIDType argDataType) {
        UUID = argUUID;
        dataType = argDataType;
    }
}
