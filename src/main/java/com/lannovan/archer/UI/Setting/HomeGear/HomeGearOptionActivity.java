/*
 * Shows a switch that opens the home-gear screen when it is turned on. The activity is its own
 * click listener, and onResume turns the switch back off each time the screen is shown, so it is
 * off again on return from the home-gear screen.
 */
package com.lannovan.archer.UI.Setting.HomeGear;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lannovan.archer.R;
import com.lannovan.archer.UI.BaseActivity.AppCompatScanEvent;

public class HomeGearOptionActivity extends AppCompatScanEvent implements View.OnClickListener {

    @BindView(R.id.btn_switch)
    Switch btnSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homegear_option);
        ButterKnife.bind(this);

        btnSwitch.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        btnSwitch.setChecked(false);
    }

    @Override
    public void onClick(View view) {
        // Only the on state starts HomeGearActivity; turning the switch off does nothing.
        if (btnSwitch.isChecked()){
            HomeGearOptionActivity.this.startActivity(new Intent(HomeGearOptionActivity.this, HomeGearActivity.class));
        }
    }
}
