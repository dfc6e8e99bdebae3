/*
 * Interface a device list row calls with the name of a tapped device.
 */
package com.lannovan.archer.Adapters;

/**
 * Events of the device list's rows.
 */
public interface DeviceAdapterContract {
    interface View {
        void onItemClicked(String deviceName);
    }
}
