package com.garmin.pnd.eldapp.accounts;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * implements a driver summary activity where this is just a simple read only view to read the driver
 * profile information.
 */
public class DriverSummaryActivity extends ReviewDriverActivity {

    /**
     * Runs after super.onCreate so the inherited binding and view model are already set when the
     * toolbar title is read.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // perform the super processing
        super.onCreate(savedInstanceState);

        // set up the toolbar
        mBinding.toolbar.mToolbar.setTitle(mDriverInfoViewModel.getDriverSummaryString());
        setSupportActionBar(mBinding.toolbar.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu and without calling the parent, so this read-only
        // view shows no action items.
        return(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;

        switch (item.getItemId()) {
            case android.R.id.home:
                // go back one page
                onBackPressed();
                handled = true;
                break;

            default:
                // The parent's result is ignored, so any id other than home reports false.
                super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
