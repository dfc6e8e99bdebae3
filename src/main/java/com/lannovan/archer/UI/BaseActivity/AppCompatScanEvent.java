/*
 * Base activity for screens that talk to a device through the shared scan module. It registers
 * itself as that module's event listener on create and again on resume, keeps the module's scanner
 * interface, and sends the user back to the device list when the connection is lost. Subclasses
 * set curStateInfo and call the update helpers. Each helper computes a new gear or PWM value from
 * the cached state, clamps it, sends it through the scanner and then requests a read back of the
 * same characteristic. Helpers that read curStateInfo return 0 or false and send nothing while it
 * is null.
 */
package com.lannovan.archer.UI.BaseActivity;

import android.content.Intent;
import android.os.Bundle;

import com.lannovan.archer.UI.DeviceList.DeviceListActivity;
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule;
import com.lannovan.archer.Utils.ScanManager.Contract.ArcherScanModuleContract;
import com.lannovan.archer.Utils.ScanManager.DataType.ArcherStateInfo;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumBLEScanState;
import com.lannovan.components.gearview.GearView;

public class AppCompatScanEvent extends AppCompatProgressDlg
                        implements ArcherScanModuleContract.Event {
    /**
     * Never assigned in this class, so it stays null until a subclass sets it, and the update
     * helpers that read it do nothing until then.
     */
    protected ArcherStateInfo curStateInfo;
    protected ArcherScanModuleContract.Scanner scanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArcherScanModule.sharedInstance().setEventListener(this);
        scanner = ArcherScanModule.sharedInstance().getScannerInterface();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers again on every resume, because another activity may have replaced or cleared
        // the module's listener in the meantime (DeviceListActivity sets it to null on pause).
        ArcherScanModule.sharedInstance().setEventListener(this);
    }

    @Override
    public void onScanStateChanged(EnumBLEScanState argState) {

    }

    @Override
    public void onDeviceScanned(String argName) {

    }

    // Connect, disconnect
    @Override
    public void onArcherConnectionChanged(boolean argIsConnected) {
        // The progress dialog is hidden whether the device connected or disconnected.
        hideProgressDlg();

        if (argIsConnected == false) {
            // Disconnected by Archer
            // Go to DeviceListActivity
            Intent intent = new Intent(AppCompatScanEvent.this, DeviceListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // setFlags replaces rather than adds, so the intent ends up with only NEW_TASK and
            // CLEAR_TASK (distinct bits, so + equals |), which start the device list in a fresh
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    + Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    // Data read
    @Override
    public void onArcherDataRead(EnumArcherUUID argUUID, Object argData) {

    }

    protected int updateCurGear(int argPos, GearView gearView) {

        if (curStateInfo == null)
            return 0;

        // The stored values are cast to byte. For example, with CurrentGear 5, argPos +1 and
        // NumGears 5, the sum 6 is clamped down to 5, while 1 with argPos -1 is clamped up to 1.
        int iGear = (byte) curStateInfo.getValue(EnumArcherUUID.CurrentGear) + argPos;

        if (iGear < 1)
            iGear = 1;
        else if (iGear > (byte) curStateInfo.getValue(EnumArcherUUID.NumGears))
            iGear = (byte) curStateInfo.getValue(EnumArcherUUID.NumGears);

        if (gearView != null)
            gearView.setCurGear(iGear);

        if (scanner != null) {
            // Sends the new gear, then asks for it back, so the cached state can follow what the
            // device actually holds.
            scanner.sendData(EnumArcherUUID.CurrentGear, (byte)iGear);
            // Read CurrentGear
            scanner.readData(EnumArcherUUID.CurrentGear);
        }

        return iGear;
    }

    protected boolean updateCurPWM(int argPos, int overshoot) {

        if (curStateInfo == null)
            return false;

        // With current 1500, argPos 10 and overshoot 50, this sends 1550 first and then 1560; with
        // overshoot 0 only 1510 is sent. It returns true even when sendPWM could not send.
        int iPWM = (short)curStateInfo.getValue(EnumArcherUUID.CurrentPWM) + argPos + overshoot;
        int overshootPWM = 0;
        if (overshoot != 0)
            overshootPWM = (short)curStateInfo.getValue(EnumArcherUUID.CurrentPWM) + overshoot;

        if (overshoot != 0)
            sendPWM((short)overshootPWM);
        sendPWM((short) iPWM);

        // Read CurrentPWM
        if (scanner != null) {
            scanner.readData(EnumArcherUUID.CurrentPWM);
        }

        return true;
    }

    /**
     * Clamps to 1000..2000 before sending, so 2100 goes out as 2000 and 900 as 1000; returns false
     * only when there is no scanner.
     */
    protected boolean sendPWM(short pwm) {
        if (scanner == null)
            return false;

        if (pwm < 1000)
            pwm = 1000;
        if (pwm > 2000)
            pwm = 2000;
        // Send PWM
        scanner.sendData(EnumArcherUUID.CurrentPWM, pwm);

        return true;
    }

    protected boolean updateCurPWM(int value) {

        if (curStateInfo == null)
            return false;

        // Clamped to the same 1000..2000 range as sendPWM; for example, 1990 + 20 = 2010 is sent
        // as 2000.
        int iPWM = (short)curStateInfo.getValue(EnumArcherUUID.CurrentPWM) + value;

        if (iPWM < 1000)
            iPWM = 1000;
        if (iPWM > 2000)
            iPWM = 2000;

        // Send PWM
        if (scanner != null) {
            scanner.sendData(EnumArcherUUID.CurrentPWM, (short)iPWM);

            // Read CurrentPWM
            scanner.readData(EnumArcherUUID.CurrentPWM);
        }

        return true;
    }

    protected int updateHomeGear(int argPos, GearView gearView) {

        if (curStateInfo == null)
            return 0;

        // Works like updateCurGear but on HomeGear, and shows the home gear on the given gear
        // view.
        int iHomeGear = (byte) curStateInfo.getValue(EnumArcherUUID.HomeGear) + argPos;

        if (iHomeGear < 1)
            iHomeGear = 1;
        else if (iHomeGear > (byte) curStateInfo.getValue(EnumArcherUUID.NumGears))
            iHomeGear = (byte) curStateInfo.getValue(EnumArcherUUID.NumGears);

        if (gearView != null)
            gearView.setCurGear(iHomeGear);

        if (scanner != null) {
            // Send HomeGear
            scanner.sendData(EnumArcherUUID.HomeGear, (byte) iHomeGear);

            // Read HomeGear
            scanner.readData(EnumArcherUUID.HomeGear);
        }

        return iHomeGear;
    }
}
