/*
 * Shows a title and description picked by the first permission of the group passed in, and offers
 * two buttons: one asks for the whole group again, or opens the Bluetooth settings when that
 * permission is granted but Bluetooth is off, and the other simply closes. The request launcher is
 * registered in onCreate with a static callback, so the callback reaches the screen only through
 * sCurrent. onCreate sets sCurrent, and onDestroy clears it only while it still points at the same
 * instance.
 */
package com.garmin.pnd.eldapp;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.databinding.ActivityErrorBinding;

import java.util.Arrays;
import java.util.Map;

/**
 * Explains one permission group that is missing (the String[] extra "RejectedPermission") and asks
 * for it. It closes on the answer; the caller then checks the permissions again. Not an
 * EldBaseActivity, whose permission check would open this screen again.
 */
public class PermissionFailureActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The screen on display, closed by the permission result.
     */
    private static PermissionFailureActivity sCurrent;

    private ActivityErrorBinding mBinding;
    /**
     * Registered in onCreate, before the activity starts, as the activity result API requires;
     * launching it asks for every permission in mPermissions in a single system request.
     */
    private ActivityResultLauncher<String[]> mPermissionLauncher;
    private String[] mPermissions;

    /**
     * The result map is never read: granted or denied, the screen on display finishes, and with no
     * screen left (sCurrent null) nothing happens.
     */
    public static void onPermissionsResult(Map<String, Boolean> aResult) {
        if (sCurrent != null) {
            sCurrent.finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (mBinding.mOption1 == v) {
            // Only the first permission decides. checkPermissionIsEffective returns
            // FEATURE_DISABLED only for a Bluetooth permission, so notifications and location
            // always take the else branch and are asked for again.
            if (PermissionUtil.checkPermissionIsEffective(this, mPermissions[0]) == PermissionUtil.FEATURE_DISABLED) {
                // Granted, but Bluetooth is off
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                // The screen closes even when no app handled the settings action.
                finish();
            } else {
                mPermissionLauncher.launch(mPermissions);
            }
        } else if (mBinding.mNonCompliance == v) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                PermissionFailureActivity::onPermissionsResult);
        // Set right after the launcher is registered, so a result delivered to the static callback
        // finishes this instance.
        sCurrent = this;

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_error);
        mPermissions = getIntent().getStringArrayExtra("RejectedPermission");

        // Example: {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION} matches neither the Bluetooth
        // list nor POST_NOTIFICATIONS, so it falls through to the location texts; any other group
        // would get them too.
        if (Arrays.asList(BluetoothUtil.Permissions).contains(mPermissions[0])) {
            if (PermissionUtil.checkPermissionIsEffective(this, mPermissions[0]) == PermissionUtil.FEATURE_DISABLED) {
                mBinding.mTitle.setText(R.string.STR_BLUETOOTH_DISABLED);
                mBinding.mDescription.setText(R.string.STR_BLUETOOTH_DISABLED_DESC);
            } else {
                mBinding.mTitle.setText(R.string.STR_NEARBY_DEVICES_PERMISSION_REQ);
                mBinding.mDescription.setText(R.string.STR_NEARBY_DEVICES_PERMISSION_REQ_DESC);
            }
        } else if (android.Manifest.permission.POST_NOTIFICATIONS.equals(mPermissions[0])) {
            mBinding.mTitle.setText(R.string.STR_NOTIFICATIONS_PERMISSION_REQ);
            mBinding.mDescription.setText(R.string.STR_NOTIFICATIONS_PERMISSION_REQ_DESC);
        } else {
            mBinding.mTitle.setText(R.string.STR_LOCATION_PERMISSION_REQ);
            mBinding.mDescription.setText(R.string.STR_LOCATION_PERMISSION_REQ_DESC);
        }
        mBinding.mOption1.setVisibility(View.VISIBLE);
        mBinding.mOption1.setText(R.string.STR_CONTINUE);

        mBinding.mOption1.setOnClickListener(this);
        mBinding.mNonCompliance.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // A newer instance, created for example on recreation before this one is destroyed, has
        // already replaced sCurrent; clearing it here would leave that screen unreachable by the
        // result callback.
        if (sCurrent == this) {
            sCurrent = null;
        }
        super.onDestroy();
    }
}
