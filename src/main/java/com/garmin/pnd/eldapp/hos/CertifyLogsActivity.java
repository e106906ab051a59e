/*
 * Lists each uncertified day as a CertifyItem and keeps at most one row expanded. Pressing Agree
 * certifies that day, first asking for a location through CertifyLogsLocationDialog when the view
 * model says one is needed. While resumed, it shows progress when certification starts, and on the
 * certify-logs event it rebuilds the list with no row open and hides the progress bar. The open
 * row's index and the current-day flag survive recreation through saved state, and Done finishes
 * with RESULT_OK.
 */
package com.garmin.pnd.eldapp.hos;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.baseobservers.EventObserver;
import com.garmin.pnd.eldapp.databinding.ActivityCertifyLogsBinding;

import java.util.ArrayList;

public class CertifyLogsActivity extends LockOutBaseActivity
        implements CertifyItem.OnStateChange {

    /**
     * Saved-state key for the open row's index, which is -1 when no row is open.
     */
    private static final String OPEN_TAB = "openTabId";
    /**
     * Key used both as the intent extra and in saved state for the flag passed to
     * getUncertifiedDates.
     */
    public static final String CURRENT_DAY = "currentDayId";
    private ActivityCertifyLogsBinding mBinding;
    private boolean mShowCurrentDay = true;

    private IRodsViewModel mRodsViewModel;
    IEventListener mEventListener;
    /**
     * The currently expanded row, or null. onExpand sets it and onClose clears it.
     */
    private CertifyItem mOpenCertItem;

    private ICertifyLogsObserver mCertifyLogsObserver = new ICertifyLogsObserver() {
        @Override
        public void certifyLogsStart() {
            mBinding.mProgressBar.setVisibility(View.VISIBLE);
        }
    };
    EventObserver mEventObserver = new EventObserver() {
        @Override
        public void updateCertifyLogsIcon() {
            // Posting to the main looper keeps the view updates on the UI thread whatever thread
            // sends the event. Passing -1 rebuilds the list with no row open.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    populateList(-1);
                    mBinding.mProgressBar.setVisibility(View.GONE);
                }
            });
        }
    };

    /**
     * A click toggles the row. Expanding a different row goes through onExpand, which collapses
     * the previously open one.
     */
    private void openNewView(View view) {
        CertifyItem ci = (CertifyItem) view;
        if(ci != mOpenCertItem) {
            ci.expand();
        } else {
            ci.close();
        }
    }

    /**
     * Rebuilds every row from scratch, then expands the row at idx. A negative idx opens none: for
     * example, 0 on first creation opens the first day, and a saved -1 opens nothing.
     */
    private void populateList(int idx) {
        mBinding.mMissingCertList.removeAllViews();
        ArrayList<IDateType> uncertifiedDates = mRodsViewModel
                .getUncertifiedDates(mShowCurrentDay);
        for (int i = 0; i < uncertifiedDates.size(); i++) {
            // Passing this activity meets CertifyItem's rule that its context implements
            // OnStateChange.
            CertifyItem item = new CertifyItem(this);
            item.setDate(uncertifiedDates.get(i));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    openNewView(view);
                }
            });
            mBinding.mMissingCertList.addView(item);
        }
        // With no uncertified days left, the list is hidden and the no-logs message is shown
        // instead.
        if (mBinding.mMissingCertList.getChildCount() == 0) {
            mBinding.mMissingCertList.setVisibility(View.GONE);
            mBinding.mNoLogsLeft.setVisibility(View.VISIBLE);
        } else {
            mBinding.mNoLogsLeft.setVisibility(View.GONE);
            mBinding.mMissingCertList.setVisibility(View.VISIBLE);
            if (idx >= 0) {
                openNewView(mBinding.mMissingCertList.getChildAt(idx));
            }
        }

    }

    @Override
    public void onAccept(final CertifyItem item) {
        IDateType date = item.getDate();
        // In the location branch the dialog stores the location and certifies the day itself.
        // Completion then arrives through mEventObserver, which rebuilds the list.
        if(mRodsViewModel.needsUserInputLocation()) {
            CertifyLogsLocationDialog issueDialog = new CertifyLogsLocationDialog();
            issueDialog.setDate(date);
            issueDialog.show(getSupportFragmentManager(), "locationDialog");
        } else {
            mRodsViewModel.certifyLogs(date);
        }
    }

    @Override
    public void onClose(final CertifyItem item) {
        // Only the tracked row clears the reference, so closing some other row leaves it
        // unchanged.
        if(mOpenCertItem == item) { mOpenCertItem = null; }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_certify_logs);
        mRodsViewModel = IRodsViewModel.create();
        mEventListener = IEventListener.getInstance();
        mBinding.toolbar.mToolbar.setTitle(R.string.STR_CERTIFY_LOGS);
        setSupportActionBar(mBinding.toolbar.mToolbar);
        if (savedInstanceState != null) {
            mShowCurrentDay = savedInstanceState.getBoolean(CURRENT_DAY);
            populateList(savedInstanceState.getInt(OPEN_TAB));
        } else {
            // A missing extra defaults to including the current day.
            mShowCurrentDay = getIntent().getBooleanExtra(CURRENT_DAY, true);
            populateList(0); //make sure to open first view if creating
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the stored location means a later certification session does not prefill the
        // dialog with this one's text.
        mRodsViewModel.setUserInputLocation("");
    }

    @Override
    public void onExpand(final CertifyItem item) {
        // A repeated expand of the same row changes nothing. Closing the previous row calls
        // onClose, which nulls the reference before it is reassigned here.
        if(mOpenCertItem != item) {
            if(mOpenCertItem != null) {
                mOpenCertItem.close();
            }
            mOpenCertItem = item;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.done_action_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_done) {
            setResult(RESULT_OK, new Intent());
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Observers are registered only between onResume and onPause, so a backgrounded activity
        // gets no updates.
        mEventListener.removeObserver(mEventObserver);
        mRodsViewModel.removeCertifyLogsObserver();
    }

    @Override
    public void onResume() {
        super.onResume();
        mEventListener.addObserver(mEventObserver);
        mRodsViewModel.setCertifyLogsObserver(mCertifyLogsObserver);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // indexOfChild returns -1 when no row is open, so the restored list opens none.
        outState.putInt(OPEN_TAB, mBinding.mMissingCertList.indexOfChild(mOpenCertItem));
        outState.putBoolean(CURRENT_DAY, mShowCurrentDay);
        super.onSaveInstanceState(outState);
    }
}
