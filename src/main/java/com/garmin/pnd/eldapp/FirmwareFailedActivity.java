/*
 * Error screen shown after a failed firmware update. It displays the error code from its starting
 * intent and offers a customer-support link and a close button. While resumed, it listens for
 * backup completion and shows the status in a snackbar. The backup observer is set in onResume and
 * removed in onPause, so statuses only show while the screen is in front.
 */
package com.garmin.pnd.eldapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.backup.IBackUpObserverViewModel;
import com.garmin.pnd.eldapp.backup.IBackUpViewModel;
import com.garmin.pnd.eldapp.databinding.ActivityErrorBinding;
import com.google.android.material.snackbar.Snackbar;

public class FirmwareFailedActivity extends LockOutBaseActivity implements View.OnClickListener {

    /**
     * Intent extra key for the error text; FirmwareUpdateActivity.pushUpdateError fills it.
     */
    public static final String ERROR_CODE = "errorCode";

    private ActivityErrorBinding mBinding;

    @Override
    public void onClick(View view) {
        // Compares view identity to tell apart the two buttons that share this listener.
        if (mBinding.mOption1 == view) {
            Uri supportURI = Uri.parse("https://support.vendor.example/en-US/?productID=599461");
            // Opens the support page in whatever app handles ACTION_VIEW for that URI.
            startActivity(new Intent(Intent.ACTION_VIEW, supportURI));
        } else if (mBinding.mNonCompliance == view) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_error);
        // Assigned here because onResume, which follows onCreate, registers the observer on it.
        mBackUpViewModel = IBackUpViewModel.getInstance();

        Intent intent = getIntent();
        if (intent != null) {
            // The error field is shown whenever a starting intent exists, and it displays that
            // intent's error-code extra.
            mBinding.mErrorData.setVisibility(View.VISIBLE);
            mBinding.mErrorData.setText(intent.getStringExtra(ERROR_CODE));
        }

        mBinding.mOption1.setVisibility(View.VISIBLE);
        mBinding.mOption1.setText(R.string.STR_CONTACT_CUSTOMER_SUPPORT);
        mBinding.mTitle.setText(R.string.STR_FIRMWARE_UPDATE_FAILED);
        mBinding.mDescription.setText(R.string.STR_FIRMWARE_UPDATE_FAILED_DESC);

        mBinding.mOption1.setOnClickListener(this);
        mBinding.mNonCompliance.setOnClickListener(this);
    }

    private IBackUpViewModel mBackUpViewModel;

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause means backup statuses are not posted to a screen that is no
        // longer in front.
        mBackUpViewModel.removeBackUpObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        mBackUpViewModel.setBackUpObserver(mBackUpObserver);
    }

    private IBackUpObserverViewModel mBackUpObserver = new IBackUpObserverViewModel() {

        @Override
        public void updateProgress(int progress) {

        }

        @Override
        public void backupComplete(final String aStatus) {
            // Posted to the main looper because the snackbar touches views, which must happen on
            // the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Snackbar.make(mBinding.mCoordinator, aStatus, Snackbar.LENGTH_LONG).show();
                }
            });
        }
    };
}
