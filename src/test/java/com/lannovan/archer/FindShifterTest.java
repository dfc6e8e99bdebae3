/*
 * Robolectric tests of the path from launch to a connected shifter. They cover the splash screen's
 * checks for BLE support, Bluetooth and permissions, and the device list's scan and its name
 * filter. They also cover the location prompt, the first-run guide and its saved flag, and
 * connecting and leaving on the home screen. Each test starts from a fresh simulated shifter.
 */
package com.lannovan.archer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.recyclerview.widget.RecyclerView;

import com.lannovan.archer.UI.DeviceList.DeviceListActivity;
import com.lannovan.archer.UI.Home.HomeActivity;
import com.lannovan.archer.UI.SplashActivity;
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule;
import com.lannovan.archer.Utils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shifter.D1xShifter;
import shifter.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Open the app, find shifters, the first-run guide, connect, leave. */
@RunWith(RobolectricTestRunner.class)
public class FindShifterTest {
    D1xShifter shifter;

    @Before
    public void setUp() {
        shifter = Phone.setUp();
    }

    @Test
    public void openTheAppLeadsToTheDeviceList() {
        // With everything available, the splash finishes and starts the device list.
        SplashActivity splash = Phone.start(SplashActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals(DeviceListActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openTheAppWithoutBleShowsAToastAndCloses() {
        // Without the BLE feature, the splash shows a toast and finishes without starting
        // anything.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        SplashActivity splash = Phone.start(SplashActivity.class);
        assertEquals("Not supported ble feature!", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void bluetoothOffAsksToTurnItOnAndDecliningCloses() {
        shadowOf(Phone.adapter()).setEnabled(false);
        // With Bluetooth off, the splash asks the system to enable it. A cancelled answer finishes
        // it, with nothing else started.
        SplashActivity splash = Phone.start(SplashActivity.class);
        Intent prompt = shadowOf(splash).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, prompt.getAction());
        shadowOf(splash).receiveResult(prompt, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void missingPermissionsAreAskedForThenTheListOpens() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Phone.PERMISSIONS);
        SplashActivity splash = Phone.start(SplashActivity.class);
        // All three denied permissions are asked for in one request.
        assertEquals(3, shadowOf(splash).getLastRequestedPermission().requestedPermissions.length);
        // Granting all three (0 is PERMISSION_GRANTED) opens the device list.
        splash.onRequestPermissionsResult(0x41, Phone.PERMISSIONS, new int[]{0, 0, 0});
        assertEquals(DeviceListActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // denying one closes the app
        SplashActivity denied = Phone.start(SplashActivity.class);
        // One denial out of three finishes the splash. The first intent it started is its own
        // permission request, not the device list.
        denied.onRequestPermissionsResult(0x41, Phone.PERMISSIONS, new int[]{0, PackageManager.PERMISSION_DENIED, 0});
        assertTrue(denied.isFinishing());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(denied).getNextStartedActivity().getAction());
    }

    @Test
    public void findShiftersListsD1xNamesOnceAndLeavesOthersOut() {
        DeviceListActivity list = UserSteps.deviceList();
        // Three advertisers: the set-up shifter, a name without D1x, and a second D1x. Only the
        // two D1x names are listed, in the order they were found.
        Phone.inRange(shifter.advertise(Phone.adapter()));
        Phone.inRange(new D1xShifter("Heart rate belt", "C0:FF:EE:00:00:02").advertise(Phone.adapter()));
        Phone.inRange(new D1xShifter("D1x-0B0E", "C0:FF:EE:00:D1:02").advertise(Phone.adapter()));
        Phone.idle();
        RecyclerView recycler = list.findViewById(R.id.id_RecyclerView);
        UserSteps.layOut(recycler);
        assertEquals(2, recycler.getAdapter().getItemCount());
        assertEquals("[D1x-5A17, D1x-0B0E]", Phone.texts(recycler).toString());

        // pull to refresh scans again from an empty list
        list.onRefresh();
        Phone.idle();
        UserSteps.layOut(recycler);
        // After the refresh only D1x-5A17 appears, so the second D1x from before is not carried
        // over.
        assertEquals("[D1x-5A17]", Phone.texts(recycler).toString());
    }

    @Test
    public void theListOpenedWithBluetoothOffStartsNoScan() {
        // With Bluetooth off and BLE scanning not always available, the list stays empty and no
        // scan starts.
        shadowOf(Phone.adapter()).setEnabled(false);
        shadowOf(Phone.adapter()).setBleScanAlwaysAvailable(false);
        DeviceListActivity list = UserSteps.deviceList();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.id_RecyclerView)).getAdapter().getItemCount());
        assertFalse(ArcherScanModule.sharedInstance().isScanning());
    }

    @Test
    public void locationOffAsksToOpenTheLocationSettings() {
        // With the GPS provider off, the list shows the location dialog instead of results. Its
        // positive button opens the location settings for a result.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        DeviceListActivity list = UserSteps.deviceList();
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.id_RecyclerView)).getAdapter().getItemCount());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(list.getString(R.string.dlg_enable_location), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(list).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void theGuideShowsUntilItsBoxIsTicked() {
        // Marking the guide read and then clearing the SharedPrefs file shows the flag is kept
        // there, so the next start counts as a first run.
        Utils.setGuideRead(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPrefs", 0).edit().clear().commit();
        DeviceListActivity first = Phone.start(DeviceListActivity.class);
        Dialog guide = ShadowDialog.getLatestDialog();
        // Close hides the guide without marking it read.
        guide.findViewById(R.id.btn_close).performClick();
        assertFalse(guide.isShowing());
        assertFalse(Utils.isGuideRead(first));

        // A later start shows a new guide. Ticking chk_show closes it and marks it read, and after
        // that a third start shows no new dialog.
        Phone.start(DeviceListActivity.class);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != guide && again.isShowing());
        again.findViewById(R.id.chk_show).performClick();
        assertFalse(again.isShowing());
        assertTrue(Utils.isGuideRead(first));
        Phone.start(DeviceListActivity.class);
        assertTrue(ShadowDialog.getLatestDialog() == again);
    }

    @Test
    public void connectShowsTheButtonsAndBothBatteries() {
        DeviceListActivity list = UserSteps.deviceList();
        // Tapping the first row starts home. Building that activity by hand from the intent lets
        // its state be checked between create and the rest of its start.
        UserSteps.tapRow(list.findViewById(R.id.id_RecyclerView), 0);
        Intent intent = shadowOf(list).peekNextStartedActivity();
        org.robolectric.android.controller.ActivityController<HomeActivity> starting = Robolectric.buildActivity(HomeActivity.class, intent).create();
        HomeActivity home = starting.get();
        // Right after create, home shows the connecting label and hides the new button.
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.txt_connecting).getVisibility());
        assertEquals(android.view.View.GONE, home.findViewById(R.id.btn_new).getVisibility());

        // Once started, resumed and idled, home is connected: the label hides, the button shows,
        // and the two battery bars read 4 and 2.
        starting.start().postCreate(null).resume().visible();
        Phone.idle();
        assertTrue(shifter.isConnected());
        assertEquals(android.view.View.GONE, home.findViewById(R.id.txt_connecting).getVisibility());
        assertEquals(android.view.View.VISIBLE, home.findViewById(R.id.btn_new).getVisibility());
        assertEquals(4, ((com.lannovan.components.batterybar.batterybar) home.findViewById(R.id.bat_Shifter)).getBatteryLevel());
        assertEquals(2, ((com.lannovan.components.batterybar.batterybar) home.findViewById(R.id.bat_Remote)).getBatteryLevel());
    }

    @Test
    public void leaveTheShifterWithTheLoadButtonOrWhenTheLinkDrops() {
        HomeActivity home = UserSteps.home();
        // Load disconnects and starts the device list, which scans again when opened with that
        // intent.
        UserSteps.tap(home, R.id.btn_load);
        assertFalse(shifter.isConnected());
        Intent back = shadowOf(home).getNextStartedActivity();
        assertEquals(DeviceListActivity.class.getName(), back.getComponent().getClassName());
        DeviceListActivity list = Phone.start(DeviceListActivity.class, back);
        assertTrue(com.lannovan.archer.Utils.ScanManager.ArcherScanModule.sharedInstance().isScanning());

        HomeActivity again = UserSteps.home();
        // A dropped link, once the looper idles, also sends home back to the device list.
        shifter.dropLink();
        Phone.idle();
        assertEquals(DeviceListActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
