/*
 * Shows the report files offered by the data validator view model and lets the user validate one
 * by tapping its row. The file list is rebuilt each time the view model reports a refresh. The
 * adapter's connection events drive it: connecting or plugging in USB requests the files again,
 * and disconnecting or unplugging clears the rows. Both observers are attached in onCreate and
 * detached in onDestroy, and every callback posts its work to the main looper before it touches
 * views.
 */
package com.garmin.pnd.eldapp.filevalidation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.baseobservers.ConnectionObserver;
import com.garmin.pnd.eldapp.databinding.ActivityBackupRestoreBinding;
import com.garmin.pnd.eldapp.databinding.ImageSubtextButtonBinding;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.hos.IDataValidatorObserverViewModel;
import com.garmin.pnd.eldapp.hos.IDataValidatorViewModel;
import com.garmin.pnd.eldapp.hos.ReportFile;

import java.util.ArrayList;

public class ValidateFilesActivity extends LockOutBaseActivity {
    private ActivityBackupRestoreBinding mBinding;
    private IDataValidatorViewModel mDataViewModel;
    private IAdapter mAdapter;
    private ImageSubtextButtonBinding mValidatingFile;

    /**
     * The view model may call this off the UI thread, so the rebuild is posted to the main looper
     * because populateFiles changes views.
     */
    private IDataValidatorObserverViewModel mDataObserver = new IDataValidatorObserverViewModel() {
        @Override
        public void fileListRefreshed(ArrayList<ReportFile> aFiles) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    populateFiles(aFiles);
                }
            });
        }
    };

    private ConnectionObserver mConnectionObserver = new ConnectionObserver() {
        @Override
        public void onConnect() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mDataViewModel.getReportFiles();
                }
            });
        }

        @Override
        public void onDisconnect() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    mBinding.mList.removeAllViews();
                }
            });
        }

        // aIsConnected is final so the posted Runnable can capture it; true refetches the files
        // and false empties the list.
        @Override
        public void onUsbStatusChange(final boolean aIsConnected) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (aIsConnected) {
                        mDataViewModel.getReportFiles();
                    } else {
                        mBinding.mList.removeAllViews();
                    }
                }
            });
        }
    };

    /**
     * Removing every row before inflating means repeated refreshes never duplicate entries; an
     * empty list leaves the container visible but with no rows.
     */
    private void populateFiles(ArrayList<ReportFile> aFiles) {
        // Clear out current list
        mBinding.mList.removeAllViews();
        mBinding.mList.setVisibility(View.VISIBLE);
        // Create new list
        for (int i = 0; i < aFiles.size(); i++) {
            // Inflated with no parent and no attach, then added explicitly by addView at the end
            // of each loop pass.
            ImageSubtextButtonBinding button = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.image_subtext_button, null, false);
            ReportFile file = aFiles.get(i);
            button.mMainText.setText(file.getFileName());
            String statusText = file.getStatusText();
            // A resource id of 0 means there is no status icon, which hides the right icon area
            // below.
            int statusImage = Util.getImageResID(file.getStatusIcon());
            button.mPrimarySubtext.setText(statusText);
            button.mRightIcon.setImageResource(statusImage);
            button.mRightIcon.setEnabled(false);
            button.mRightIconArea.setVisibility(statusImage == 0 ? View.GONE : View.VISIBLE);
            button.mIcon.setVisibility(View.GONE);
            // The tag carries the ReportFile, so the shared-style click listener reads the tapped
            // row's file back from the view that was clicked.
            button.mButtonArea.setTag(file);
            button.mButtonArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ReportFile file = (ReportFile) v.getTag();
                    mDataViewModel.validateFile(file);
                }
            });
            // Add to view
            mBinding.mList.addView(button.getRoot());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_backup_restore);
        mAdapter = IAdapter.create();
        // The connection observer is registered before the initial check, so later connect or
        // disconnect events are caught.
        mAdapter.registerObserver(mConnectionObserver);

        mDataViewModel = IDataValidatorViewModel.getInstance();
        mDataViewModel.setObserver(mDataObserver);

        // Files are fetched immediately only if USB is already connected; otherwise the list waits
        // for onConnect or onUsbStatusChange.
        if (mAdapter.isUsbConnected()) mDataViewModel.getReportFiles();

        mBinding.toolbar.mToolbar.setTitle(R.string.STR_VALIDATE_DATA);
        mBinding.mRestoreTitle.setText(R.string.STR_AVAILABLE_FILES);
        mBinding.mRestoreTitle.setVisibility(View.VISIBLE);
        setSupportActionBar(mBinding.toolbar.mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // Set the back button
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching both observers stops further refresh and connection callbacks from reaching
        // this finished activity.
        mDataViewModel.removeObserver();
        mAdapter.unregisterObserver(mConnectionObserver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the toolbar's up button is handled, returning true; every other item returns false.
        if (id == android.R.id.home) {
            onBackPressed(); // back button
            return true;
        }

        return false;
    }
}
