/*
 * Shows a status line built from the current and total gear counts, plus a proceed button, while a
 * saved wheel is being updated. Both counts come from a GearViewModel scoped to the host activity,
 * so every fragment of that activity reads the same live values. Pressing proceed posts an empty
 * fragment result under SavedWheelUpdateOldActivity.REQUEST_KEY_NEXT_GEAR to the parent fragment
 * manager, where a listener can move on. Back is intercepted and unwinds the stack to before
 * fragment_warn's entry.
 */
package com.lannovan.archer.UI.Setting.SavedWheel.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.lannovan.archer.R;
import com.lannovan.archer.databinding.FragmentWheelNextGearBinding;

public class fragment_gear extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView, so onViewCreated and updateStatusText may only run after the view has
     * been inflated.
     */
    private FragmentWheelNextGearBinding binding;
    private GearViewModel viewModel;

    /**
     * These hold the latest LiveData values and both start at 0, so the first status line shows 0
     * and 0 until the observers deliver.
     */
    private int curGear;
    private int numGears;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The callback is registered with this fragment as its lifecycle owner, so it only takes
        // back presses while the fragment is started, and it is removed when the fragment is
        // destroyed.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The entry named after fragment_warn is popped too, which brings fragment_warn
                // back instead of stepping through each gear.
                getParentFragmentManager().popBackStack(fragment_warn.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to the activity, so this is the same instance that
        // fragment_wheel_new observes.
        viewModel = new ViewModelProvider(requireActivity()).get(GearViewModel.class);

        // Each observer stores its value and then rebuilds the text, so a change to either count
        // shows at once.
        viewModel.getNumGears().observe(getViewLifecycleOwner(), numGear -> {
            numGears = numGear.byteValue();
            updateStatusText();

        });
        viewModel.getCurGear().observe(getViewLifecycleOwner(), gear -> {
            curGear = gear.byteValue();
            updateStatusText();
        });
        // Fills the text immediately from the field values, before any observer has fired.
        updateStatusText();
    }

    protected void updateStatusText() {
        String strMsg = getString(R.string.str_gear_process_format, curGear, numGears);
        binding.txtProcess.setText(strMsg);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWheelNextGearBinding.inflate(inflater, container, false);
        binding.btnProceed.setOnClickListener(this);

        return binding.getRoot();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnProceed) {
            Bundle resultData = new Bundle();
            // The bundle carries no data; the request key alone is the signal to advance.
            getParentFragmentManager().setFragmentResult(SavedWheelUpdateOldActivity.REQUEST_KEY_NEXT_GEAR, resultData );

        }
    }
}
