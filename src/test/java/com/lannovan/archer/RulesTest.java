/*
 * Robolectric checks of the rules the screens depend on. They cover the byte, date and version
 * helpers in Utils, and gear limits taken from the shifter's count. They also cover how reads
 * decode and the order in which the scan module sends writes.
 */
package com.lannovan.archer;

import com.lannovan.archer.UI.Home.HomeActivity;
import com.lannovan.archer.UI.Setting.SettingActivity;
import com.lannovan.archer.UI.Setting.ShiftActivity;
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;
import com.lannovan.archer.Utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import shifter.D1xShifter;
import shifter.Phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The rules the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void utilsConvertBytesDatesAndVersions() throws Exception {
        // Shorts are big-endian: bytes 0x01 and 0x2C give 1 × 256 + 44 = 300, and getBytes turns
        // 300 back into the same pair.
        assertEquals(300, Utils.getShort(new byte[]{0x01, 0x2C}));
        assertArrayEquals(new byte[]{0x01, 0x2C}, Utils.getBytes((short) 300));
        // getInt is big-endian too, so 0, 0, 1, 0 gives 256. Four bytes of -1 give 0, not -1.
        assertEquals(256, Utils.getInt(new byte[]{0, 0, 1, 0}));
        assertEquals(0, Utils.getInt(new byte[]{-1, -1, -1, -1}));
        // Dates are six ASCII digits read as yyMMdd. All zeros, or text that does not parse, give
        // null.
        assertEquals(new SimpleDateFormat("yyMMdd", Locale.US).parse("250301"), Utils.getDate("250301".getBytes()));
        assertNull(Utils.getDate("000000".getBytes()));
        assertNull(Utils.getDate("garbage".getBytes()));
        // extractVersionNumber keeps the first two numbers after the leading letter and falls back
        // to 0.0. extractMainVersion returns the part before the dot, or 0 when that part is not a
        // number.
        assertEquals("1.2", Utils.extractVersionNumber("v1.2.3"));
        assertEquals("0.0", Utils.extractVersionNumber("v"));
        assertEquals(2, Utils.extractMainVersion("2.13"));
        assertEquals(0, Utils.extractMainVersion("x.1"));
    }

    @Test
    public void gearsAreClampedToTheShiftersCount() {
        D1xShifter shifter = Phone.setUp();
        // With the shifter reporting 2 gears, two taps up from gear 1 stop at 2, and two taps down
        // stop at 1.
        shifter.set("NumGears", new byte[]{2});
        HomeActivity home = UserSteps.home();
        UserSteps.tap(home, R.id.btn_setting);
        SettingActivity settings = (SettingActivity) Phone.follow(home);
        UserSteps.tap(settings, R.id.btn_Shift);
        ShiftActivity shift = (ShiftActivity) Phone.follow(settings);
        UserSteps.tap(shift, R.id.btn_gear_up);
        UserSteps.tap(shift, R.id.btn_gear_up);
        assertEquals(2, shifter.value("CurrentGear")[0]);
        UserSteps.tap(shift, R.id.btn_gear_down);
        UserSteps.tap(shift, R.id.btn_gear_down);
        assertEquals(1, shifter.value("CurrentGear")[0]);
    }

    @Test
    public void readsDecodeAsTheirTypesAndAnUnpairedRemoteIsNamed() {
        D1xShifter shifter = Phone.setUp();
        UserSteps.home();
        ArcherScanModule module = ArcherScanModule.sharedInstance();
        for (EnumArcherUUID uuid : new EnumArcherUUID[]{EnumArcherUUID.ShiftCounter, EnumArcherUUID.ShiftBatteryVoltage,
                EnumArcherUUID.RemoteFiremwareVersion, EnumArcherUUID.ShifterFirmwareVersion, EnumArcherUUID.LastResetDate})
            module.readData(uuid);
        Phone.idle();
        assertEquals(1234, (int) module.getCurState().<Integer>getValue(EnumArcherUUID.ShiftCounter));
        assertEquals((short) 3712, (short) module.getCurState().<Short>getValue(EnumArcherUUID.ShiftBatteryVoltage));
        // Reading the remote firmware with no paired remote gives the remoteNotPaired marker
        // instead of a version.
        assertEquals(ArcherScanModule.remoteNotPaired, module.getCurState().getValue(EnumArcherUUID.RemoteFiremwareVersion));
        assertEquals("v1.2", module.getCurState().getValue(EnumArcherUUID.ShifterFirmwareVersion));
        // the queue runs one command at a time, in order
        shifter.writes.clear();
        module.sendData(EnumArcherUUID.CurrentGear, (byte) 3);
        module.sendData(EnumArcherUUID.CurrentPWM, (short) 1500);
        module.sendData(EnumArcherUUID.CurrentGear, (byte) 1);
        // The two later writes go out only when Phone.idle lets each earlier write finish.
        assertEquals("[CurrentGear=3]", shifter.writes.toString());
        Phone.idle();
        assertEquals("[CurrentGear=3, CurrentPWM=1500, CurrentGear=1]", shifter.writes.toString());
        // The PWM write went to gear 3, the gear that was current when it ran.
        assertEquals(1500, shifter.pwm(3));
        // a write that the busy GATT does not start is dropped, and the queue goes on
        shifter.busy(true);
        // The gear-2 write is lost while the GATT is busy, and the gear-3 write that follows still
        // reaches the shifter.
        module.sendData(EnumArcherUUID.CurrentGear, (byte) 2);
        shifter.busy(false);
        module.sendData(EnumArcherUUID.CurrentGear, (byte) 3);
        Phone.idle();
        assertEquals(3, shifter.value("CurrentGear")[0]);
    }
}
