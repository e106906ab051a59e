/*
 * Displays the driver help layout under a toolbar whose menu has a single continue action. That
 * action closes the screen.
 */
package com.garmin.pnd.eldapp;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.databinding.ActivityDriverHelpBinding;

public class DriverHelpActivity extends AppCompatActivity {

    ActivityDriverHelpBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);

       mBinding = DataBindingUtil.setContentView(this, R.layout.activity_driver_help);
       setSupportActionBar(mBinding.toolbar.mToolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // respond to menu item selection
        if (R.id.action_continue == item.getItemId()) {
            // Continue only finishes this activity, returning to whatever screen started it.
            finish();
            return true;
        }

        // Other items return false without calling super.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.driver_help_menu, menu);

        return true;
    }
}
