/*
 * Activity that shows a title and license text passed in as intent extras, under a toolbar whose
 * up arrow returns to the previous screen. It extends LockOutBaseActivity, and that base class's
 * onCreate runs before the layout is set.
 */
package com.garmin.pnd.eldapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.databinding.ActivityViewLicenseBinding;

public class ViewLicenseActivity extends LockOutBaseActivity {
    public static final String TITLE_EXTRA = "title";
    public static final String TEXT_EXTRA = "text";
    private ActivityViewLicenseBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_view_license);

        final Intent intent = getIntent();
        mBinding.toolbar.mToolbar.setTitle(intent.getStringExtra(TITLE_EXTRA));
        // The toolbar must be installed with setSupportActionBar before getSupportActionBar is
        // called, or that call would not return this toolbar.
        setSupportActionBar(mBinding.toolbar.mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        mBinding.mLicense.setText(intent.getStringExtra(TEXT_EXTRA));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        switch(id) {
            // The up arrow behaves like Back; every other item goes to the base class.
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
