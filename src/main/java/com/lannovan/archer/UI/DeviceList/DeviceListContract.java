/*
 * Empty interface for the device list screen; it declares no members.
 */
package com.lannovan.archer.UI.DeviceList;

public interface DeviceListContract {
}
