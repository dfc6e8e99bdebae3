/*
 * Robolectric tests of the saved wheel library. They cover listing and deleting rows, saving the
 * shifter's current wheel through the new and the old flows, and loading a saved wheel back into
 * the shifter. Room writes land on another thread, so the helpers wait for the observed list to
 * change instead of checking at once.
 */
package com.lannovan.archer;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.lannovan.archer.DB.Wheel;
import com.lannovan.archer.DB.WheelViewModel;
import com.lannovan.archer.UI.Home.HomeActivity;
import com.lannovan.archer.UI.Setting.SavedWheel.home.SavedWheelHomeActivity;
import com.lannovan.archer.UI.Setting.SavedWheel.update.SavedWheelUpdateBaseActivity;
import com.lannovan.archer.UI.Setting.SavedWheel.update.SavedWheelUpdateNewActivity;
import com.lannovan.archer.UI.Setting.SavedWheel.update.SavedWheelUpdateOldActivity;
import com.lannovan.archer.UI.Setting.SettingActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import shifter.D1xShifter;
import shifter.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The saved wheel library, saving the current wheel, loading a saved one. */
@RunWith(RobolectricTestRunner.class)
public class SavedWheelTest {
    D1xShifter shifter;
    SavedWheelHomeActivity library;
    RecyclerView list;

    @Before
    public void setUp() {
        shifter = Phone.setUp();
        // Three gears, so every saved wheel here has three PWM values.
        shifter.set("NumGears", new byte[]{3});
    }

    void openLibrary() {
        HomeActivity home = UserSteps.home();
        UserSteps.tap(home, R.id.btn_setting);
        SettingActivity settings = (SettingActivity) Phone.follow(home);
        UserSteps.tap(settings, R.id.btn_saved_wheel_library);
        library = (SavedWheelHomeActivity) Phone.follow(settings);
        list = library.findViewById(R.id.RecyclerView);
        // Room loads the list asynchronously, so getValue stays null until the first result
        // arrives.
        Phone.await(() -> saved() != null);
    }

    List<Wheel> saved() {
        // ViewModelProvider on the same activity returns its existing WheelViewModel, so this
        // reads the same LiveData the screen observes.
        return new ViewModelProvider(library).get(WheelViewModel.class).getWheelList().getValue();
    }

    void store(Wheel wheel) {
        int before = saved().size();
        // insert returns at once. The row shows up only after the write executor runs and Room
        // emits the list again.
        new ViewModelProvider(library).get(WheelViewModel.class).insert(wheel);
        Phone.await(() -> saved().size() == before + 1);
    }

    void nameAndSave(String name) {
        Phone.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for exactly one row, so it expects the library to be empty before the save.
        Phone.await(() -> saved().size() == 1);
    }

    @Test
    public void libraryListsSavedWheelsAndDeletesAfterConfirming() {
        openLibrary();
        // An empty library shows the no-saved-wheels label.
        assertEquals(View.VISIBLE, library.findViewById(R.id.txt_no_saved_wheels).getVisibility());
        store(new Wheel("Road", 3, "1930,1870,1810"));
        UserSteps.layOut(list);
        // The row's texts in order. The save date is today formatted as yyyy/MM/dd, because the
        // wheel was stamped when it was built.
        assertEquals("[Name, Road, Gears, 3, Saved, " + new SimpleDateFormat("yyyy/MM/dd").format(new Date()) + ", Load, Delete]", Phone.texts(list).toString());
        assertEquals(View.GONE, library.findViewById(R.id.txt_no_saved_wheels).getVisibility());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_trash).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling the confirm dialog keeps the row. Only the positive button deletes it, and
        // then the empty label returns.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Phone.idle();
        assertEquals(1, saved().size());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_trash).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.await(() -> saved().isEmpty());
        assertEquals(View.VISIBLE, library.findViewById(R.id.txt_no_saved_wheels).getVisibility());
    }

    @Test
    public void saveTheCurrentWheelAutomaticallyOnFirmwareOne() {
        // The current gear is 2 before the save, and the check below shows it is still 2
        // afterwards.
        shifter.set("CurrentGear", new byte[]{2});
        openLibrary();
        UserSteps.tap(library, R.id.btnSaveCurrentConfiguration);
        SavedWheelUpdateNewActivity save = (SavedWheelUpdateNewActivity) Phone.follow(library);
        nameAndSave("Gravel");
        Wheel wheel = saved().get(0);
        assertEquals("Gravel", wheel.name);
        assertEquals(3, wheel.numGears);
        // The three PWMs from the shifter are stored in gear order.
        assertEquals("1930,1870,1810", wheel.gearInfo);
        assertEquals(2, shifter.value("CurrentGear")[0]);
        // SavedWheelFlag is written as 1 during the save and reads 0 at the end.
        assertEquals(0, shifter.value("SavedWheelFlag")[0]);
        assertTrue(shifter.writes.contains("SavedWheelFlag=1"));
        assertTrue(save.isFinishing());
    }

    @Test
    public void saveTheCurrentWheelStepByStepBelowFirmwareOne() {
        // Firmware 0.25 sends the save button to the older step-by-step screen.
        shifter.setFirmware("0.25");
        openLibrary();
        UserSteps.tap(library, R.id.btnSaveCurrentConfiguration);
        SavedWheelUpdateOldActivity save = (SavedWheelUpdateOldActivity) Phone.follow(library);
        UserSteps.tap(save, R.id.btnUnderstand);
        UserSteps.tap(save, R.id.btnProceed);
        // Proceed is tapped once per gear before the name dialog appears.
        assertEquals("Gear 1 of 3", UserSteps.text(save, R.id.txt_process));
        UserSteps.tap(save, R.id.btnProceed);
        UserSteps.tap(save, R.id.btnProceed);
        nameAndSave("Track");
        assertEquals("1930,1870,1810", saved().get(0).gearInfo);
    }

    @Test
    public void loadASavedWheelWritesEveryGearsPwm() {
        openLibrary();
        store(new Wheel("Race", 3, "1500,1600,1700"));
        UserSteps.layOut(list);
        // Loading opens the update screen with the loading title. It finishes after writing each
        // gear's PWM.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_upload).performClick();
        SavedWheelUpdateBaseActivity load = (SavedWheelUpdateBaseActivity) Phone.follow(library);
        assertEquals(load.getString(R.string.str_wheel_loading_title), UserSteps.text(load, R.id.txt_title));
        Phone.await(load::isFinishing);
        assertEquals(1500, shifter.pwm(1));
        assertEquals(1600, shifter.pwm(2));
        assertEquals(1700, shifter.pwm(3));
    }

    @Test
    public void aSavedWheelWhoseGearsDoNotMatchItsCountShowsAnErrorAndCloses() {
        openLibrary();
        // Two PWM values for three gears. The load shows the invalid-data error, finishes once the
        // error is dismissed, and gear 1 keeps its 1930.
        store(new Wheel("Broken", 3, "1500,1600"));
        UserSteps.layOut(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_upload).performClick();
        SavedWheelUpdateBaseActivity load = (SavedWheelUpdateBaseActivity) Phone.follow(library);
        Phone.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(load.getString(R.string.str_invalid_wheel_data), shadowOf(error).getMessage().toString());
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Phone.idle();
        assertTrue(load.isFinishing());
        assertEquals(1930, shifter.pwm(1));
    }
}
