/*
 * Warns before a wheel update and offers two choices. Understanding swaps a fragment_cog into
 * R.id.fragment_container and adds the step to the back stack. Going back finishes the host
 * activity.
 */
package com.lannovan.archer.UI.Setting.SavedWheel.update;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lannovan.archer.R;
import com.lannovan.archer.databinding.FragmentWheelMoveWarnBinding;

public class fragment_warn extends Fragment implements View.OnClickListener {

    private FragmentWheelMoveWarnBinding binding;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentWheelMoveWarnBinding.inflate(inflater, container, false);
        binding.btnUnderstand.setOnClickListener(this);
        binding.btnGoBack.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnUnderstand:
                getParentFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,new fragment_cog())
                        .addToBackStack(getClass().getName())
                        .commit();
                break;
            case R.id.btnGoBack:
                // getActivity is assumed non-null here because the click can only come while the
                // fragment is attached.
                getActivity().finish();
                break;
        }
    }
}
