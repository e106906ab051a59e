package com.garmin.pnd.eldapp;

import android.content.Context;
import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.garmin.pnd.eldapp.databinding.ActivityErrorBinding;

/**
 * Shown while location is off. It closes itself as soon as the GPS provider is enabled, so the
 * user is never left on it once the problem is gone.
 */
public class GpsErrorActivity extends EldBaseActivity implements View.OnClickListener {

    private ActivityErrorBinding mBinding;

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (mBinding.mOption1 == v) { // go to phone settings
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // If no app handles the location settings action, resolveActivity returns null and the
            // tap does nothing; starting the intent anyway would throw ActivityNotFoundException.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } else if ( mBinding.mNonCompliance == v) {
            // Go back to last activity
            onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_error);

        // configure views
        mBinding.mTitle.setText(R.string.STR_LOCATION_PERMISSION_REQ);
        mBinding.mDescription.setText(R.string.STR_LOCATION_PERMISSION_REQ_DESC);
        mBinding.mOption1.setVisibility(View.VISIBLE);
        mBinding.mOption1.setText(R.string.STR_GO_TO_APP_SETTINGS);

        // setup listeners
        mBinding.mOption1.setOnClickListener(this);
        mBinding.mNonCompliance.setOnClickListener(this);
    }

    /*
        Android coding dictionary onWindowFocusChanged:

            Called when the current Window of the activity gains or loses focus. This is the best indicator of
            whether this activity is visible to the user. The default implementation clears the key tracking state,
            so should always be called.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus comes back when the user returns from the settings screen, so the GPS check runs
        // here. Only the GPS provider counts; network location alone keeps this screen open.
        if (hasFocus) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                finish();
            }
        }
        super.onWindowFocusChanged(hasFocus);
    }
}
