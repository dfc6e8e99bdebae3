/*
 * Holds the latest value of each Archer setting in a map keyed by EnumArcherUUID, alongside the
 * UUID info map passed in. Until reset or setValue runs, every lookup returns null.
 */
package com.lannovan.archer.Utils.ScanManager.DataType;

import java.util.HashMap;
import java.util.Map;

public class ArcherStateInfo {
    private final Map<EnumArcherUUID, ArcherUUIDInfo> uuidInfos;
    private Map<EnumArcherUUID, Object> uuidValues;

    public ArcherStateInfo(Map<EnumArcherUUID, ArcherUUIDInfo> uuidInfos) {
        uuidValues = new HashMap<EnumArcherUUID, Object>();
        this.uuidInfos = uuidInfos;
    }
    /**
     * Unchecked cast to whatever type the caller assigns to, and a mismatch fails at the call
     * site. For example, CurrentPWM holds a Short after reset, so reading it into an Integer
     * throws ClassCastException.
     */
    public <T> T getValue(EnumArcherUUID argUUID) {
        return (T) uuidValues.get(argUUID);
    }
    public void setValue(EnumArcherUUID argUUID, Object argValue) {
        uuidValues.put(argUUID, argValue);
    }
    /**
     * Keys not set here, such as Mode or BattRemote, keep any earlier value, or stay absent if
     * never set. ShiftCounter and Odometer are boxed as Integer, unlike the byte and short
     * defaults.
     */
    public void reset() {
        setValue(EnumArcherUUID.NumGears, (byte) 11);
        setValue(EnumArcherUUID.CurrentGear, (byte) 1);
        setValue(EnumArcherUUID.CurrentPWM, (short) 2000);

        setValue(EnumArcherUUID.HomeGear, (byte) 0);
        setValue(EnumArcherUUID.SwitchOrder, (byte) 0);
        setValue(EnumArcherUUID.LowPowerMode, (byte) 0);

        setValue(EnumArcherUUID.QuickShiftState, (byte) 0);
        setValue(EnumArcherUUID.QuickShiftDelay, (short) 200);
        setValue(EnumArcherUUID.QuickShiftUp, (byte) 1);
        setValue(EnumArcherUUID.QuickShiftDown, (byte) 1);

        setValue(EnumArcherUUID.ShifterFirmwareVersion, "");
        setValue(EnumArcherUUID.RemoteFiremwareVersion, "");

        setValue(EnumArcherUUID.LastResetDate, null);
        setValue(EnumArcherUUID.ShiftCounter, 0);
        setValue(EnumArcherUUID.Odometer, 0);

        setValue(EnumArcherUUID.MotionThreshold, 5000);
        setValue(EnumArcherUUID.SavedWheelFlag, 0);
    }
}
