/*
 * Lets the user turn adapter diagnostic logging on and off, choose four data types to log, and
 * start sending the collected logs. onCreate registers an observer with IAdapterDiagnostics and
 * onDestroy unregisters it. The observer's state callback reposts updateComponentState to the main
 * thread, and its pushEmail callback builds a mail intent carrying the log zip files. The logging
 * switch calls startLogging or stopLogging. The Send Logs button opens
 * DiagnosticsLoggingPrivacyActivity.
 */
package com.garmin.pnd.eldapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.databinding.ActivityDiagnosticsLoggingBinding;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IAdapterDiagnostics;
import com.garmin.pnd.eldapp.eld.IAdapterDiagnosticsObserver;

import java.io.File;
import java.util.ArrayList;

public class DiagnosticsLoggingActivity extends AppCompatActivity implements View.OnClickListener {

    private IAdapterDiagnostics mAdapterDiagnostics;
    private IAdapter mAdapter;
    private ActivityDiagnosticsLoggingBinding mBinding;
    private final IAdapterDiagnosticsObserver mAdapterDiagnosticsObserver = new IAdapterDiagnosticsObserver() {
        @Override
        public void loggingStateChanged() {
            // Posting to the main looper lets the views be updated from whatever thread the
            // callback arrives on. It also makes a callback during onCreate run only after
            // mBinding is set.
            new Handler(Looper.getMainLooper()).post(() -> updateComponentState());
        }

        @Override
        public void pushEmail(ArrayList<String> zipFiles, String email, String subject) {
            // open / push email interface
            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
            // ACTION_SEND_MULTIPLE with EXTRA_STREAM attaches every zip file. Each path is turned
            // into a content URI through the FileProvider named by app_authorities so the mail app
            // can read it. getUriForFile throws IllegalArgumentException for a file outside the
            // provider's configured paths.
            emailIntent.setType("text/plain");
            emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{email});
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
            ArrayList<Uri> uris = new ArrayList<Uri>();
            for (String fileName : zipFiles)
            {
                uris.add(FileProvider.getUriForFile(DiagnosticsLoggingActivity.this, getString(R.string.app_authorities), new File(fileName)));
            }
            emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }
    };

    private void onLoggingSwitchChanged(CompoundButton compoundButton, boolean isChecked) {

        // The four checkbox states are passed in the order engine hours, engine state, vehicle
        // miles, vehicle speed.
        if (isChecked)
            mAdapterDiagnostics.startLogging(mBinding.mEngineHoursCheckbox.isChecked(), mBinding.mEngineStateCheckbox.isChecked(),
                    mBinding.mVehicleMilesCheckbox.isChecked(), mBinding.mVehicleSpeedCheckbox.isChecked());
        else
            mAdapterDiagnostics.stopLogging();
    }

    final void updateComponentState() {
        final int buttonColorId;
        final int toolbarTextColorId;
        final int toolbarTitleId;
        boolean isLogging = mAdapterDiagnostics.isLogging();
        boolean isAdapterConnected = mAdapter.isConnected();

        // The "logging in progress" look needs both logging and a connection. While logging with
        // the adapter disconnected, the normal title shows but Send Logs stays disabled, since
        // that depends only on isLogging.
        if (isLogging && isAdapterConnected) {
            buttonColorId = R.color.disabledText;
            toolbarTextColorId = R.color.errorRed;
            toolbarTitleId = R.string.STR_LOGGING_IN_PROGRESS;
        }
        else {
            buttonColorId = R.color.highlightBlue;
            toolbarTextColorId = R.color.white;
            toolbarTitleId = R.string.STR_DIAGNOSTIC_LOGGING;
        }

        // CompoundButton calls its listener only when the checked state actually changes, so this
        // sync calls start or stop only if the switch disagreed with the adapter.
        mBinding.mLoggingSwitch.setChecked( mAdapterDiagnostics.isLogging() );
        mBinding.mSendLogsButton.setTextColor(ContextCompat.getColor(getApplicationContext(), buttonColorId));
        mBinding.toolbar.mToolbar.setTitleTextColor(ContextCompat.getColor(getApplicationContext(), toolbarTextColorId));
        mBinding.toolbar.mToolbar.setTitle(getString(toolbarTitleId));

        mBinding.mSendLogsButton.setEnabled(!isLogging);
        mBinding.mLoggingSwitch.setEnabled(isAdapterConnected);
        mBinding.mBluetoothText.setText(isAdapterConnected ? getString(R.string.STR_DIAGNOSTIC_LOGGING_BLUETOOTH) : getString(R.string.STR_BT_FAILED) );
        // The data checkboxes can be changed only while connected and not logging, so the flags
        // passed to startLogging stay fixed during a session.
        boolean enableLoggingSelection = (true == isAdapterConnected) && (false == isLogging);
        mBinding.mEngineHoursCheckbox.setEnabled(enableLoggingSelection);
        mBinding.mEngineStateCheckbox.setEnabled(enableLoggingSelection);
        mBinding.mVehicleMilesCheckbox.setEnabled(enableLoggingSelection);
        mBinding.mVehicleSpeedCheckbox.setEnabled(enableLoggingSelection);
    }

    @Override
    public void onClick(View view) {
        if (mBinding.mSendLogsButton == view)
        {
            Intent intent = new Intent(getApplicationContext(), DiagnosticsLoggingPrivacyActivity.class);
            // Starting from the application context rather than the activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Get the adapter diagnostics
        mAdapterDiagnostics = IAdapterDiagnostics.create();
        mAdapter = IAdapter.create();

        // The observer is registered before the views exist, but its posted callbacks can't run
        // until onCreate returns on the main thread.
        mAdapterDiagnostics.registerObserver(mAdapterDiagnosticsObserver);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_diagnostics_logging);
        boolean isLogging = mAdapterDiagnostics.isLogging();

        mBinding.mLoggingSwitch.setChecked(isLogging);
        updateComponentState();
        setSupportActionBar(mBinding.toolbar.mToolbar);

        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        mBinding.mSendLogsButton.setOnClickListener(this);

        // The checkboxes show the flags the adapter already holds. Checking them does not call the
        // adapter until the switch is turned on.
        mBinding.mEngineHoursCheckbox.setChecked(mAdapterDiagnostics.isEngineHoursEnabled());
        mBinding.mEngineStateCheckbox.setChecked(mAdapterDiagnostics.isEngineStateEnabled());
        mBinding.mVehicleMilesCheckbox.setChecked(mAdapterDiagnostics.isVehicleMilesEnabled());
        mBinding.mVehicleSpeedCheckbox.setChecked(mAdapterDiagnostics.isVehicleSpeedEnabled());

        // The listener is attached after every setChecked call above, so setting up the screen
        // never starts or stops logging.
        final SwitchCompat loggingSwitch = (SwitchCompat) findViewById(R.id.mLoggingSwitch);

        loggingSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> onLoggingSwitchChanged(compoundButton, isChecked));
    }

    @Override
    public void onDestroy() {
        // Paired with registerObserver in onCreate, so callbacks stop reaching this activity once
        // it is destroyed.
        mAdapterDiagnostics.unregisterObserver();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up/Home button only closes this screen.
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
