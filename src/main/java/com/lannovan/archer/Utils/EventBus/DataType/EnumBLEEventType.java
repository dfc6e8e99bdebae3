/*
 * Kinds of Bluetooth event a BLEEvent can carry; ArcherScanModule's handler acts only on
 * DEVICE_SCANNED.
 */
package com.lannovan.archer.Utils.EventBus.DataType;

public enum EnumBLEEventType {
    DEVICE_SCANNED,
    DEVICE_CONNECTED,
    DEVICE_DISCONNECTED,
    SERVICE_DISCOVERED,
    DESCRIPTOR_NOTIFICATION_SET,
    MTU_CHANGED,
    DATA_ARRIVED
}
