/*
 * Shows gear progress without any buttons. It observes the activity-scoped GearViewModel, sets the
 * progress bar maximum from the total gear count and its progress from the current gear, and keeps
 * a status line built from both counts. Nothing is sent back to the activity.
 */
package com.lannovan.archer.UI.Setting.SavedWheel.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lannovan.archer.R;
import com.lannovan.archer.databinding.FragmentWheelProcessNewBinding;

public class fragment_wheel_new extends Fragment {

    private FragmentWheelProcessNewBinding binding;
    /**
     * This is the same activity-scoped instance that fragment_gear reads, so both fragments show
     * the same counts.
     */
    private GearViewModel viewModel;

    private int curGear;
    private int numGears;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(GearViewModel.class);

        viewModel.getNumGears().observe(getViewLifecycleOwner(), numGear -> {
            numGears = numGear.byteValue();
            // The total becomes the maximum, so the bar fills in proportion to current over total;
            // for example, gear 3 of 5 fills three fifths.
            binding.progressBar.setMax(numGear.byteValue());
            updateStatusText();

        });
        viewModel.getCurGear().observe(getViewLifecycleOwner(), gear -> {
            curGear = gear.byteValue();
            binding.progressBar.setProgress(gear.byteValue());
            updateStatusText();
        });
        // Shows the starting zero values until the first LiveData delivery.
        updateStatusText();
    }

    protected void updateStatusText() {
        String strMsg = getString(R.string.str_gear_process_format, curGear, numGears);
        // binding must already have been set by onCreateView.
        binding.txtProcess.setText(strMsg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWheelProcessNewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
