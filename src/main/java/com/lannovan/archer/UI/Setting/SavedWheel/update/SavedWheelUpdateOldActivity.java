/*
 * Update screen for older firmware, driven by fragment results. A warning fragment is shown first.
 * The start key selects gear 1 and swaps in the gear fragment, and each next-gear key moves one
 * gear on. Both listeners are tied to this activity's lifecycle.
 */
package com.lannovan.archer.UI.Setting.SavedWheel.update;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import com.lannovan.archer.R;

public class SavedWheelUpdateOldActivity extends SavedWheelUpdateBaseActivity implements FragmentResultListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().setFragmentResultListener(REQUEST_KEY_START, this, this);
        getSupportFragmentManager().setFragmentResultListener(REQUEST_KEY_NEXT_GEAR, this, this);
        if(savedInstanceState == null){
            getSupportFragmentManager()
                    .beginTransaction()
                    .setReorderingAllowed(true)
                    .add(R.id.fragment_container, new fragment_warn())
                    .commit();
        }
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        if(requestKey.equalsIgnoreCase(REQUEST_KEY_START))
        {
            cur_gear = 1;
            interactShifter();
            // The swap is added to the back stack, so pressing back returns to the previous
            // fragment.
            getSupportFragmentManager().
                    beginTransaction().
                    replace(R.id.fragment_container, new fragment_gear()).
                    addToBackStack(this.getClass().getName()).
                    commit();
        } else if (requestKey.equalsIgnoreCase(REQUEST_KEY_NEXT_GEAR)){
            requestNextGear();
            Log.e("Requesting : ", requestKey);
        }
    }

}
