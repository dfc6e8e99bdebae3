/*
 * Shared flow for two jobs: saving a shifter's per-gear PWM values as a wheel, or sending a saved
 * wheel back to the shifter. In recording mode it reads the current gear, kept to restore later,
 * and the gear count. The gear count starts recording; each gear is then selected in turn, and its
 * PWM is read back and stored. In loading mode the wheel row is fetched by id and parsed into the
 * PWM array, which is then written gear by gear. Subclasses decide when to move to the next gear,
 * and finishOperation restores the original gear and then either closes or asks for a name and
 * inserts the row.
 */
package com.lannovan.archer.UI.Setting.SavedWheel.update;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.lannovan.archer.DB.Wheel;
import com.lannovan.archer.DB.WheelViewModel;
import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;
import com.lannovan.archer.databinding.ActivitySettingSavedwheelUpdateBinding;

public abstract class SavedWheelUpdateBaseActivity extends AppCompatScanEvent {
    /**
     * Fragment result keys: one starts the sequence, the other moves to the next gear.
     */
    public static String REQUEST_KEY_START = "PROCESS_START";
    public static String REQUEST_KEY_NEXT_GEAR = "NEXT_GEAR";
    /**
     * Intent extra keys shared with the home screen; LOADING_DATA_INDEX carries the wheel's
     * database id.
     */
    public static String LOADING_DATA_INDEX = "WheelDatabaseIndex";
    public static String IS_LOADING = "IsWheelLoding";
    protected ActivitySettingSavedwheelUpdateBinding binding;
    protected GearViewModel gearViewModel;
    protected boolean isLoading = false;
    private int loadDataIndex = -1;
    protected WheelViewModel wheelViewModel;
    protected Byte num_gears = 0;
    /**
     * cur_gear is 1-based while running: 0 means not started, and gear n uses PWM slot n-1.
     */
    protected Byte cur_gear = 0;
    // We assume cur_gear is gear 1 when we read current gear from the shifter.
    protected Byte org_gear = 1;
    protected boolean isRecordStarted = false;
    /**
     * One PWM value per gear, sized by num_gears.
     */
    protected Short[] wheelPWMArrays;

    protected Wheel loadWheelData;

    /**
     * In loading mode nothing is read, because the gear count comes from the saved wheel instead.
     */
    protected void readShifter(){
        // Read Current Gear
        if(isLoading == false) {
            scanner.readData(EnumArcherUUID.CurrentGear);

            // We have to read number of gears so as to know how large gear data is
            scanner.readData(EnumArcherUUID.NumGears);
        }
    }
    /**
     * Returns false, and shows an error that closes the screen, when the stored comma list does
     * not have exactly numGears entries; for example, numGears 3 with "120,130" fails. The current
     * gear shown is reset to 0 before any gear is sent.
     */
    protected boolean parseLoadData(Wheel data) {
        loadWheelData = data;
        this.num_gears = (byte)data.numGears;
        gearViewModel.setNumGears(num_gears);
        gearViewModel.setCurGear((byte) 0);
        String[] splits = loadWheelData.gearInfo.split(",");
        if (splits.length != num_gears){
            showErrorDialog(getString(R.string.str_invalid_wheel_data));
            return false;
        }
        wheelPWMArrays = new Short[num_gears];
        for(int i = 0; i < num_gears; i++)
        {
            wheelPWMArrays[i] = Short.parseShort(splits[i]);
        }
        return true;
    }
    private void showErrorDialog(String errMessage) {
        new AlertDialog.Builder(SavedWheelUpdateBaseActivity.this)
                .setTitle(R.string.str_error)
                .setMessage(errMessage)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                })
                .show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingSavedwheelUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        curStateInfo = ArcherScanModule.sharedInstance().getCurState();
        gearViewModel = new ViewModelProvider(this).get(GearViewModel.class);
        wheelViewModel = new ViewModelProvider(SavedWheelUpdateBaseActivity.this).get(WheelViewModel.class);
        // IS_LOADING defaults to false, so an intent without it records.
        isLoading = getIntent().getBooleanExtra(IS_LOADING, false);
        if(isLoading == true){
            loadDataIndex = getIntent().getIntExtra(LOADING_DATA_INDEX, -1);
            wheelViewModel.getWheel(loadDataIndex).observe(this, wheels -> {
                // A null or empty result means no row matched the id, and the error dialog closes
                // the screen.
                if(wheels != null && wheels.size() >= 1){
                    parseLoadData(wheels.get(0));
                } else {
                    showErrorDialog(getString(R.string.str_invalid_wheel_data));
                }
            });
        }
        binding.txtTitle.setText(isLoading ? R.string.str_wheel_loading_title : R.string.str_wheel_recording_title);
        readShifter();
    }


    /**
     * Selects cur_gear on the shifter and reads the gear back, so the PWM reply can be checked
     * against it. After a 20 ms pause it either writes the saved PWM or requests the current one,
     * and it publishes the gear for the fragments.
     */
    protected void interactShifter() {
        // Write current gear to shifter
        scanner.sendData(EnumArcherUUID.CurrentGear, cur_gear);
            // Read Current Gear
        scanner.readData(EnumArcherUUID.CurrentGear);

        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        if(isLoading == true){
            //  Write current gear PWM if we load data
            scanner.sendData(EnumArcherUUID.CurrentPWM, wheelPWMArrays[cur_gear - 1]);

        } else {
            // Read current PWM for recording
            scanner.readData(EnumArcherUUID.CurrentPWM);
        }
        gearViewModel.setCurGear(cur_gear);
    }
    /**
     * Called once the gear count arrives; after that, gear and count replies no longer overwrite
     * org_gear or restart recording.
     */
    protected  void startRecord(byte numGears){
        num_gears = numGears;
        gearViewModel.setNumGears(num_gears);
        wheelPWMArrays = new Short[num_gears];
        isRecordStarted = true;
    }
    /**
     * Stores the PWM for the current gear; the reading for the last gear, for example gear 6 of 6,
     * ends the operation.
     */
    protected void recordCurPWM(short curPWM)
    {
        wheelPWMArrays[cur_gear - 1] = curPWM;
        if(cur_gear >= num_gears)
        {
            finishOperation();
        }
    }
    /**
     * Does nothing once the last gear is reached, so extra requests cannot run past the array. In
     * loading mode the operation ends right after the last gear is sent.
     */
    protected void requestNextGear(){
        if(cur_gear < num_gears) {
            cur_gear = (byte)(cur_gear +1);
            interactShifter();

            // TODO: Shall we remove this??
            if(isLoading == true && cur_gear >= num_gears){
                finishOperation();
            }
        }
    }

    @Override
    public void onArcherDataRead(EnumArcherUUID characteristic, Object data) {
        super.onArcherDataRead(characteristic, data);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (characteristic){
                    case CurrentGear:
                        // The reported gear is cached so the PWM check below can compare it with
                        // the gear being recorded.
                        curStateInfo.setValue(EnumArcherUUID.CurrentGear, ((byte) data));
                        if(isLoading == false && isRecordStarted == false) {
                            // Only readings taken before recording starts update org_gear, so
                            // readbacks of the gears being stepped through do not replace the gear
                            // to restore.
                            org_gear = (byte) data;
                        }
                        break;
                    case CurrentPWM:
                        // A PWM value is kept only when the shifter's last reported gear matches
                        // the gear being recorded, which skips replies tied to a different gear.
                        if(isLoading == false
                            && cur_gear == ((byte) curStateInfo.getValue(EnumArcherUUID.CurrentGear))
                            && isRecordStarted == true)
                        {
                            recordCurPWM((short)data);
                        }
                        break;
                    case NumGears:
                        if(isLoading == false && isRecordStarted == false) {
                            // This is the number of gears. Below is process of recording.
                            // By setting this value, we are to start recording data.
                            startRecord((byte) data);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Puts the shifter back on the gear it was on before the operation, then reads it back.
     */
    protected void finishOperation(){
        scanner.sendData(EnumArcherUUID.CurrentGear, org_gear);
        scanner.readData(EnumArcherUUID.CurrentGear);
        if(isLoading == true){
            finish();
        } else {
            showInputNameDialog();
        }
    }
    private void saveDataToDB(String name){
        // Builds a list such as ",120,130" and then drops the leading comma, giving "120,130",
        // which is the format parseLoadData splits.
        StringBuilder gearInfoBuilder = new StringBuilder();
        for(int i = 0; i < wheelPWMArrays.length; i++){
            gearInfoBuilder.append(",").append(wheelPWMArrays[i]);
        }
        String gearInfo = gearInfoBuilder.deleteCharAt(0).toString();
        Wheel newWheel = new Wheel(name, num_gears, gearInfo);
        wheelViewModel.insert(newWheel);
    }
    /**
     * Both buttons close the screen; only OK saves, and it uses the typed text as the name even
     * when that text is empty.
     */
    private void showInputNameDialog(){
        final EditText editText = new EditText(this);
        new AlertDialog.Builder(SavedWheelUpdateBaseActivity.this)
                .setTitle(R.string.str_input_name_title)
                .setMessage(R.string.str_input_name_message)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        saveDataToDB(editText.getText().toString());
                        dialogInterface.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        finish();
                    }
                })
                .show();
    }

}
