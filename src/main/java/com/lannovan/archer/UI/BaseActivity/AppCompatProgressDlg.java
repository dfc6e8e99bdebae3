/*
 * Base activity that turns on the up arrow after the subclass's onCreate has set its content. It
 * also gives subclasses a progress dialog field and a way to close it.
 */
package com.lannovan.archer.UI.BaseActivity;

import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: sets up the action bar with an up arrow once the content is laid out,
 * and holds the progress dialog that hideProgressDlg closes.
 */
public class AppCompatProgressDlg extends AppCompatActivity {
    /**
     * Never assigned here; a subclass creates it and shows it.
     */
    protected ProgressDialog progressDlg;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initToolBar();
    }

    /**
     * Shows the up arrow; its clicks arrive in onOptionsItemSelected as android.R.id.home.
     */
    protected void initToolBar() {
        ActionBar actionBar = getSupportActionBar();
        // Null when neither the theme nor the layout supplies an action bar; the arrow is then
        // skipped.
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);
    }

    protected void hideProgressDlg() {
        // Does nothing if no dialog was made or it is already closed, so calling it more than once
        // is harmless.
        if (progressDlg != null && progressDlg.isShowing())
            progressDlg.dismiss();
    }
}
