package com.garmin.pnd.eldapp;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.databinding.ActivityAdapterSetupBinding;

/**
 * Connects the ELD adapter over Bluetooth. The layout holds BtConnectionStatusFragment, which
 * calls onAdapterConnected once both of its steps have succeeded.
 */
public class AdapterSetupActivity extends LockOutBaseActivity implements BtConnectionStatusFragment.OnAdapterConnected {
    private ActivityAdapterSetupBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_adapter_setup);

        mBinding.toolbar.mToolbar.setTitle(R.string.STR_ADAPTER_SETUP);
        setSupportActionBar(mBinding.toolbar.mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAdapterConnected() {
        // The adapter is connected and responding, so the setup is done.
        finish();
    }
}
