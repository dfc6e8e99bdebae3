/*
 * Shared constants: configuration-mode values, intent extra keys, the preferences file name and
 * the keys that Utils reads and writes, and a gear limit of 20.
 */
package com.lannovan.archer.Utils;

public class Constant {

    public static final int CONFIGMODE_NEW = 0;
    public static final int CONFIGMODE_Update = 1;

    public static final String INTENT_KEY_ConfigurationMode = "KEY_ConfigurationMode";
    public static final String INTENT_KEY_NumGear = "KEY_NumGear";
    public static final String INTENT_KEY_DeviceName = "KEY_SelectedDeviceName";

    public static final String SharedPref_Name = "SharedPrefs";
    public static final String keySharedPref_GuideRead = "GuideRead";
    public static final String keySharedPref_LastResetVoltage = "LastResetVoltage";

    public static final int MAX_GEAR = 20;
}
