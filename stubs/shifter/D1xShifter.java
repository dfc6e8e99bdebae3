/*
 * Stand-in for a D1x shifter, the Bluetooth LE device that Archer finds and sets up. Under
 * Robolectric it is a peripheral in range of the phone: it plugs into Robolectric's Bluetooth
 * shadows, offers the shifter's GATT service, keeps what the app writes and answers the app's reads
 * from its own state, as the shifter would. It is not the shifter's firmware; it holds what the app
 * reads and writes, and one PWM per gear.
 */
package shifter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothStatusCodes;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public class D1xShifter {
    public static final String SERVICE = "0001A000-8808-6B4C-27CF-5B4FC0000000";
    public static final int MAX_GEARS = 20;
    /** The characteristics by name, with the value each starts with (one byte unless noted). */
    private static final Object[][] TABLE = {
            {"NumGears", "0001A001-8808-6B4C-27CF-5B4FC0000000", new byte[]{11}},
            {"CurrentGear", "0001A002-8808-6B4C-27CF-5B4FC0000000", new byte[]{1}},
            {"CurrentPWM", "0001A003-8808-6B4C-27CF-5B4FC0000000", shorts(0)},
            {"HomeGear", "0001A007-8808-6B4C-27CF-5B4FC0000000", new byte[]{0}},
            {"Mode", "0001A008-8808-6B4C-27CF-5B4FC0000000", new byte[]{0}},
            {"BattRemote", "0001A009-8808-6B4C-27CF-5B4FC0000000", new byte[]{2}},
            {"BattShifter", "0001A00A-8808-6B4C-27CF-5B4FC0000000", new byte[]{4}},
            {"AutoShutDown", "0001A00B-8808-6B4C-27CF-5B4FC0000000", new byte[]{15}},
            {"SwitchOrder", "0001A00C-8808-6B4C-27CF-5B4FC0000000", new byte[]{0}},
            {"ShiftCounter", "0001A00D-8808-6B4C-27CF-5B4FC0000000", ints(1234)},
            {"LowPowerMode", "0001A00E-8808-6B4C-27CF-5B4FC0000000", new byte[]{0}},
            {"OvershootDownDistance", "0001A010-8808-6B4C-27CF-5B4FC0000000", new byte[]{10}},
            {"OvershootDownDelay", "0001A011-8808-6B4C-27CF-5B4FC0000000", shorts(100)},
            {"OvershootUpDistance", "0001A012-8808-6B4C-27CF-5B4FC0000000", new byte[]{15}},
            {"OvershootUpDelay", "0001A013-8808-6B4C-27CF-5B4FC0000000", shorts(150)},
            {"OvershootEnable", "0001A014-8808-6B4C-27CF-5B4FC0000000", new byte[]{1}},
            {"ShiftBatteryVoltage", "0001A015-8808-6B4C-27CF-5B4FC0000000", shorts(3712)},
            {"QuickShiftState", "0001A016-8808-6B4C-27CF-5B4FC0000000", new byte[]{0}},
            {"QuickShiftUp", "0001A017-8808-6B4C-27CF-5B4FC0000000", new byte[]{1}},
            {"QuickShiftDelay", "0001A018-8808-6B4C-27CF-5B4FC0000000", shorts(300)},
            {"QuickShiftDown", "0001A01A-8808-6B4C-27CF-5B4FC0000000", new byte[]{1}},
            {"ShifterFirmwareVersion", "0001A01B-8808-6B4C-27CF-5B4FC0000000", "1.2".getBytes()},
            // what the shifter reports for the remote's firmware while no remote is paired
            {"RemoteFiremwareVersion", "0000A01C-0000-1000-8000-00805F9B34FB", new byte[]{0x30, -1, -1, -1, -1}},
            {"LastResetDate", "0001A01D-8808-6B4C-27CF-5B4FC0000000", "250301".getBytes()},
            {"Odometer", "0001A01E-8808-6B4C-27CF-5B4FC0000000", ints(5000)},
            {"MotionThreshold", "0001A01F-8808-6B4C-27CF-5B4FC0000000", shorts(3000)},
            {"SavedWheelFlag", "0001A020-8808-6B4C-27CF-5B4FC0000000", new byte[]{0}},
    };

    public final String name;
    public final String address;
    private final BluetoothGattService service;
    private final Map<String, BluetoothGattCharacteristic> byName = new LinkedHashMap<>();
    private final short[] pwm = new short[MAX_GEARS];
    /** Every write that reached the shifter, in order, as "Name=value". */
    public final List<String> writes = new ArrayList<>();
    private BluetoothGatt gatt;

    public D1xShifter(String name, String address) {
        this.name = name;
        this.address = address;
        service = new BluetoothGattService(UUID.fromString(SERVICE), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (Object[] row : TABLE) {
            BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString((String) row[1]),
                    BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE,
                    BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
            c.setValue(((byte[]) row[2]).clone());
            service.addCharacteristic(c);
            byName.put((String) row[0], c);
        }
        // gear 1 sits at 1930; each gear after it 60 lower
        for (int gear = 1; gear <= MAX_GEARS; gear++)
            pwm[gear - 1] = (short) (1990 - 60 * gear);
        moveGearAndPwm("CurrentGear");
    }

    /** The firmware version text the shifter reports, such as "0.25" or "1.2". */
    public void setFirmware(String version) {
        byName.get("ShifterFirmwareVersion").setValue(version.getBytes());
    }

    public byte[] value(String characteristic) {
        return byName.get(characteristic).getValue();
    }

    public int intValue(String characteristic) {
        byte[] v = value(characteristic);
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.position(4 - v.length);
        bb.put(v);
        return bb.getInt(0);
    }

    /** Sets a value on the shifter's side, as a rider would; it is not logged as a write. */
    public void set(String characteristic, byte[] value) {
        byName.get(characteristic).setValue(value);
        moveGearAndPwm(characteristic);
    }

    public short pwm(int gear) {
        return pwm[gear - 1];
    }

    public boolean isConnected() {
        return gatt != null && shadowOf(gatt).isConnected();
    }

    /** Brings the shifter into the range of the phone's scans. */
    public ScanResult advertise(BluetoothAdapter adapter) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setGattConnectionInterceptor(this::onConnect);
        return new ScanResult(device, null, -50, System.nanoTime());
    }

    /** While busy, the phone's GATT refuses to start a write to the shifter. */
    public void busy(boolean busy) {
        shadowOf(gatt).setWriteCharacteristicResult(busy ? BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY : BluetoothStatusCodes.SUCCESS);
    }

    /** The link drops from the shifter's side, as when it is switched off. */
    public void dropLink() {
        shadowOf(gatt).notifyDisconnection(address);
    }

    private void onConnect(BluetoothGatt newGatt) {
        gatt = newGatt;
        shadowOf(gatt).addDiscoverableService(service);
        BluetoothGattCallback app = shadowOf(gatt).getGattCallback();
        shadowOf(gatt).setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                app.onCharacteristicRead(g, c, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                onWritten(c);
                app.onCharacteristicWrite(g, c, status);
            }
        });
        // the link comes up a moment after the request, on the main thread
        new Handler(Looper.getMainLooper()).postDelayed(() -> shadowOf(gatt).notifyConnection(address), 500);
    }

    /** The written value already stands in the characteristic: log it, and move gear and PWM. */
    private void onWritten(BluetoothGattCharacteristic c) {
        String written = nameOf(c);
        byte[] v = c.getValue();
        String shown;
        if (v.length == 1)
            shown = String.valueOf(v[0]);
        else if (v.length == 2)
            shown = String.valueOf(ByteBuffer.wrap(v).getShort());
        else if (v.length == 4)
            shown = String.valueOf(ByteBuffer.wrap(v).getInt());
        else
            shown = new String(v);
        writes.add(written + "=" + shown);
        moveGearAndPwm(written);
    }

    /** Choosing a gear brings up its PWM; setting the PWM sets the current gear's. */
    private void moveGearAndPwm(String changed) {
        int gear = byName.get("CurrentGear").getValue()[0];
        if (gear < 1 || gear > MAX_GEARS)
            return;
        if (changed.equals("CurrentGear"))
            byName.get("CurrentPWM").setValue(shorts(pwm[gear - 1]));
        else if (changed.equals("CurrentPWM"))
            pwm[gear - 1] = ByteBuffer.wrap(byName.get("CurrentPWM").getValue()).getShort();
    }

    private String nameOf(BluetoothGattCharacteristic c) {
        for (Map.Entry<String, BluetoothGattCharacteristic> e : byName.entrySet())
            if (e.getValue() == c)
                return e.getKey();
        return c.getUuid().toString();
    }

    static byte[] shorts(int value) {
        return ByteBuffer.allocate(2).putShort((short) value).array();
    }

    static byte[] ints(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }
}
