/*
 * Names each Archer value. ArcherStateInfo keys its stored values by these, and readData and
 * sendData in the Archer contract take one.
 */
package com.lannovan.archer.Utils.ScanManager.DataType;

public enum EnumArcherUUID {
    NumGears,
    CurrentGear,
    CurrentPWM,

    Function,

    UnitID,
    Shift,

    HomeGear,

    Mode,

    BattRemote,
    BattShifter,

    AutoShutDown,
    SwitchOrder,
    LowPowerMode,
    QuickShiftState,
    QuickShiftDelay,

    QuickShiftUp,
    QuickShiftDown,

    OvershootDownDistance,
    OvershootDownDelay,
    OvershootUpDistance,
    OvershootUpDelay,
    OvershootEnable,

    ShifterFirmwareVersion,
    RemoteFiremwareVersion,

    ShiftCounter,
    ShiftBatteryVoltage,
    LastResetDate,
    Odometer,

    MotionThreshold,
    SavedWheelFlag
}
