/*
 * Carries one Bluetooth event over EventBus: its kind plus an untyped payload, such as a
 * ScanResult for DEVICE_SCANNED.
 */
package com.lannovan.archer.Utils.EventBus;

import com.lannovan.archer.Utils.EventBus.DataType.EnumBLEEventType;

public class BLEEvent {
    public EnumBLEEventType name;
    public Object object;

    public BLEEvent(EnumBLEEventType name, Object obj) {
        this.name = name;
        this.object = obj;
    }
}
