/*
 * Lists the wheels saved in the local database and opens a screen that either records a new wheel
 * from the shifter or loads a saved one onto it. The list LiveData from WheelViewModel feeds two
 * places: the adapter, and an observer here that swaps between the empty-state text and the list.
 * Before an update screen can be chosen, the shifter firmware version must be known. It comes from
 * the shared scan state, or it is read from the device behind a blocking progress dialog and
 * parsed in onArcherDataRead. goToUpdatePage then picks the old or new update activity from the
 * parsed main version and says whether to load an existing wheel.
 */
package com.lannovan.archer.UI.Setting.SavedWheel.home;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lannovan.archer.DB.WheelViewModel;
import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;
import com.lannovan.archer.UI.Setting.SavedWheel.update.SavedWheelUpdateBaseActivity;
import com.lannovan.archer.UI.Setting.SavedWheel.update.SavedWheelUpdateNewActivity;
import com.lannovan.archer.UI.Setting.SavedWheel.update.SavedWheelUpdateOldActivity;
import com.lannovan.archer.Utils.ScanManager.ArcherScanModule;
import com.lannovan.archer.Utils.ScanManager.DataType.EnumArcherUUID;
import com.lannovan.archer.Utils.Utils;
import com.lannovan.archer.databinding.ActivitySettingSavedwheelHomeBinding;

public class SavedWheelHomeActivity extends AppCompatScanEvent {

    private ActivitySettingSavedwheelHomeBinding binding;
    WheelListAdapter listAdapter;
    WheelViewModel viewModel;
    private ProgressDialog progressDialog;
    /**
     * Delete asks for confirmation first, and the row is removed from the database only on the
     * positive button; the list then refreshes through the LiveData observers. Upload opens the
     * update screen in loading mode with the row's database id.
     */
    private WheelListAdapter.WheelItemEventListener eventListener = new WheelListAdapter.WheelItemEventListener() {
        @Override
        public void onItemRemoveClicked(int wheelId) {
            new AlertDialog.Builder(SavedWheelHomeActivity.this)
                    .setTitle(R.string.str_delete_dialog_title)
                    .setMessage(R.string.str_delete_dialog_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.str_delete_dialog_title, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            viewModel.remove(wheelId);
                        }
                    })
                    .setNegativeButton(R.string.dlg_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }

        @Override
        public void onItemUploadClicked(int wheelId) {
            goToUpdatePage(true, wheelId);
        }
    };
    /**
     * Main firmware version; it stays 0 until a version string is parsed, and at 0 goToUpdatePage
     * opens the old update screen.
     */
    private int shifterVersion = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingSavedwheelHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(WheelViewModel.class);
        listAdapter = new WheelListAdapter(viewModel.getWheelList(), this, getLayoutInflater(), eventListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.RecyclerView.setLayoutManager(linearLayoutManager);
        binding.RecyclerView.setAdapter(listAdapter);
        // Only visibility is handled here; the adapter registers its own observer to redraw the
        // rows.
        viewModel.getWheelList().observe(this, wheels -> {
            binding.txtNoSavedWheels.setVisibility(wheels.size() == 0 ? View.VISIBLE : View.GONE);
            binding.RecyclerView.setVisibility(wheels.size() > 0 ? View.VISIBLE : View.GONE);
        });
        binding.btnSaveCurrentConfiguration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToUpdatePage(false);
            }
        });
        curStateInfo = ArcherScanModule.sharedInstance().getCurState();
        String firmwareVersion = curStateInfo.getValue(EnumArcherUUID.ShifterFirmwareVersion);
        // A version already cached in the shared state saves a device read; null, empty and
        // whitespace-only values count as unknown.
        if(firmwareVersion == null || firmwareVersion.isEmpty() || firmwareVersion.trim().isEmpty()){
            // The dialog is not cancelable, so the screen stays blocked until the version arrives
            // through onArcherDataRead.
            showProgressDialog(getString(R.string.str_read_firmware_version));
            scanner.readData(EnumArcherUUID.ShifterFirmwareVersion);
        } else {
            updateFirmwareStatus(firmwareVersion);
        }
    }

    private void updateFirmwareStatus(String firmwareVersion){
        // The parsed main version decides which update activity goToUpdatePage opens.
        shifterVersion = Utils.extractMainVersion(Utils.extractVersionNumber(firmwareVersion));

    }
    @Override
    public void onArcherDataRead(EnumArcherUUID characteristic, Object data) {
        super.onArcherDataRead(characteristic, data);
        // The work is posted to the UI thread because it dismisses a dialog and changes state the
        // screen uses.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (characteristic){
                    case ShifterFirmwareVersion:
                        // The version is applied only while the progress dialog is still showing,
                        // so a read that arrives after dismissal leaves shifterVersion unchanged.
                        if(progressDialog.isShowing()){
                            progressDialog.dismiss();
                            updateFirmwareStatus((String) data);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void showProgressDialog(String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected void onDestroy() {
        // A dialog still waiting for the version goes with the screen.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }
    /**
     * Passes loading false and id 0, so the update screen records rather than loads.
     */
    private void goToUpdatePage(boolean isLoading){
        goToUpdatePage(false, 0);
    }

    private void goToUpdatePage(boolean isLoading, int wheelId){
        // Versions below 1, including the default 0 when nothing was parsed, go to the old screen;
        // for example, main version 2 picks SavedWheelUpdateNewActivity.
        Intent intent = new Intent(this, (shifterVersion < 1) ? SavedWheelUpdateOldActivity.class : SavedWheelUpdateNewActivity.class);
        intent.putExtra(SavedWheelUpdateBaseActivity.IS_LOADING, isLoading);
        // The id extra is added only in loading mode; when it is absent the update screen reads
        // -1.
        if(isLoading == true){
            intent.putExtra(SavedWheelUpdateBaseActivity.LOADING_DATA_INDEX, wheelId);
        }
        startActivity(intent);
    }
}
