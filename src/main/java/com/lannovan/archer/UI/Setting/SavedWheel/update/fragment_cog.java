/*
 * One step screen of the older update flow. Going back pops the fragment back stack, and
 * proceeding posts an empty result under the start key; SavedWheelUpdateOldActivity handles that
 * result by selecting gear 1 and showing the gear fragment.
 */
package com.lannovan.archer.UI.Setting.SavedWheel.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lannovan.archer.R;
import com.lannovan.archer.databinding.FragmentWheelCogBinding;

public class fragment_cog extends Fragment implements View.OnClickListener{
    private FragmentWheelCogBinding binding;
    public fragment_cog(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentWheelCogBinding.inflate(inflater, container, false);
        binding.btnProceed.setOnClickListener(this);
        binding.btnGoBack.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.btnGoBack:
                // Only the parent's back stack changes; nothing is sent to the shifter.
                getParentFragmentManager().popBackStack();
                break;
            case R.id.btnProceed:
                Bundle result = new Bundle();
                getParentFragmentManager().setFragmentResult(SavedWheelUpdateOldActivity.REQUEST_KEY_START, result);
                break;
        }
    }
}
