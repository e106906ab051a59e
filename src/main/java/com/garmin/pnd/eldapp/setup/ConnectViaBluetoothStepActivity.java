package com.garmin.pnd.eldapp.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.AdapterSetupActivity;
import com.garmin.pnd.eldapp.EldBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.ActivityConnectViaBluetoothStepBinding;
import com.garmin.pnd.eldapp.eld.IAdapter;

/**
 * First setup step: asks for the Bluetooth and location permissions, then runs the adapter setup.
 * Once the adapter is connected the setup goes on to the administrator account.
 */
public class ConnectViaBluetoothStepActivity extends EldBaseActivity {
    private ActivityConnectViaBluetoothStepBinding mBinding;
    private ActivityResultLauncher<Intent> mAdapterSetupLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapterSetupLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                aResult -> onAdapterSetupDone());

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_connect_via_bluetooth_step);
        mBinding.toolbar.mToolbar.setTitle(R.string.STR_CONNECT_VIA_BT);
        setSupportActionBar(mBinding.toolbar.mToolbar);

        // checkComplianceWarnings skips permissions during the first setup, so this step asks.
        if (savedInstanceState == null) {
            checkPermissions();
        }
    }

    public void onNextClicked(View view) {
        mAdapterSetupLauncher.launch(new Intent(this, AdapterSetupActivity.class));
    }

    private void onAdapterSetupDone() {
        if (IAdapter.create().isConnected()) {
            startActivity(new Intent(this, CreateAdminActivity.class));
        }
    }
}
