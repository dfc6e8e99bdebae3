/*
 * The phone's part under Robolectric, for the start command and the tests: the host that Android
 * would be. It gives the phone BLE, turns Bluetooth and location on, grants the permissions the app
 * asks for, puts the stand-in D1x shifter in range, starts each activity the app starts (Robolectric
 * does not follow startActivity by itself) and runs the main looper. It does nothing of the app's.
 */
package shifter;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.lannovan.archer.DB.WheelDatabase;
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

public final class Phone {
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT};

    private Phone() {
    }

    /** A phone with BLE, Bluetooth and location on, the app's permissions granted, a shifter near. */
    public static D1xShifter setUp() {
        Application app = RuntimeEnvironment.getApplication();
        freshApp();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // The permissions are granted outright with no prompt, unlike Android, which asks the user
        // for the location and Bluetooth scan and connect permissions at run time.
        shadowOf(app).grantPermissions(PERMISSIONS);
        shadowOf(adapter()).setEnabled(true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        D1xShifter shifter = new D1xShifter("D1x-5A17", "C0:FF:EE:00:D1:01");
        shadowOf(adapter().getBluetoothLeScanner()).addScanResult(shifter.advertise(adapter()));
        return shifter;
    }

    public static BluetoothAdapter adapter() {
        return RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
    }

    /** Reports a scan result to every scan that runs now. */
    public static void inRange(ScanResult result) {
        for (ScanCallback callback : new ArrayList<>(shadowOf(adapter().getBluetoothLeScanner()).getScanCallbacks()))
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
    }

    /** Runs the main looper for two seconds of its clock: animations, queued GATT commands. */
    public static void idle() {
        // Runs only the tasks due within two seconds of the looper clock; anything posted later
        // stays queued until the next idle, unlike a real phone, whose clock keeps running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Idles until the condition holds, for work that other threads (the database) hand back. */
    public static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        if (!condition.getAsBoolean())
            throw new AssertionError("timed out");
    }

    public static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return started;
    }

    /** Starts the activity that `from` started last, as Android would; null when it started none. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // An intent with no component gives null here, where Android would resolve it to a
        // matching activity.
        if (intent == null || intent.getComponent() == null)
            return null;
        try {
            return start((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts that show in a view tree, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE)
            return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    /**
     * A new app process: no scan module, wheel database or view model factory left from an earlier
     * run. Robolectric gives each run a new Application, but these singletons would keep the old one.
     */
    private static void freshApp() {
        try {
            Object module = reset(ArcherScanModule.class, "_instance");
            if (module != null && EventBus.getDefault().isRegistered(module))
                EventBus.getDefault().unregister(module);
            WheelDatabase database = (WheelDatabase) reset(WheelDatabase.class, "instance");
            if (database != null)
                database.close();
            reset(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sets a static field to null, and returns what it held. */
    private static Object reset(Class<?> owner, String field) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        Object old = f.get(null);
        f.set(null, null);
        return old;
    }
}
