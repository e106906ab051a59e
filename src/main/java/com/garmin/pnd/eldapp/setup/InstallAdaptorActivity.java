/*
 * Shows the step that asks for the adapter to be plugged into the vehicle. Next opens the
 * Bluetooth connection step, and this screen stays beneath it, so Back returns here.
 */
package com.garmin.pnd.eldapp.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.EldBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.ActivityInstallAdaptorBinding;

/**
 * First setup step: plug the adapter into the vehicle.
 */
public class InstallAdaptorActivity extends EldBaseActivity {
    private ActivityInstallAdaptorBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_install_adaptor);
        mBinding.toolbar.mToolbar.setTitle(R.string.STR_INSTALL_ADAPTER);
        setSupportActionBar(mBinding.toolbar.mToolbar);
    }

    /**
     * Moves on without checking anything, so this step relies on the user having plugged the
     * adapter in.
     */
    public void onNextClicked(View view) {
        startActivity(new Intent(this, ConnectViaBluetoothStepActivity.class));
    }
}
