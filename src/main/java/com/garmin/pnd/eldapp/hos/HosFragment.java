/*
 * Drives the hours-of-service screen: a list of duty-status records for the selected date, a small
 * SVG graph loaded into a web view, buttons to add, certify and export records, and a child error
 * banner. Records, graph and export report are built on single-thread executors, and the results
 * are posted back to the main looper; the flags mRodsLoading, mGraphLoading and mExportPressed
 * stop a second start of each kind while one is pending. Observers and local broadcast receivers
 * are attached in onResume and detached in onPause, and their callbacks switch to the main thread
 * before they touch views. A handler chain started in onCreateView refreshes the ongoing status
 * and the graph every minute until the view or fragment is destroyed.
 */
package com.garmin.pnd.eldapp.hos;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.pnd.eldapp.DatePickerFragment;
import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.ErrorBannerFragment;
import com.garmin.pnd.eldapp.FileExporter;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.baseobservers.ConnectionObserver;
import com.garmin.pnd.eldapp.baseobservers.EventObserver;
import com.garmin.pnd.eldapp.databinding.FragmentHosBinding;
import com.garmin.pnd.eldapp.databinding.ImageSubtextButtonBinding;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.eld.IFirmwareUpdate;
import com.garmin.pnd.eldapp.localization.DateTimeFormatter;
import com.garmin.pnd.eldapp.logs.AddRecordActivity;
import com.garmin.pnd.eldapp.logs.ViewRodsActivity;
import com.garmin.pnd.eldapp.reports.IReportsViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HosFragment extends Fragment
{

    /**
     * Extra read by mRodsProgressReceiver: true means loading has finished, so the progress bar is
     * hidden.
     */
    public static final String HIDE_PROGRESS_BAR_FLAG = "HideProgressBarFlag";
    /**
     * Marks the certify activity's result, so onActivityResult knows to refresh the certify icon.
     */
    private static final int CERTIFY_REQUEST_CODE = 1;
    FragmentHosBinding mBinding;
    /**
     * Bundle key that keeps the selected date across fragment recreation.
     */
    private static final String SAVE_DATE = "saveDate";
    /**
     * 60 * 1000 ms, so the timer fires once a minute.
     */
    private static final int mUpdateInterval = 60 * 1000;

    private IGraphGrid mGraphGridImpl;
    IEventListener mEventListener;
    private IAdapter mAdapter;
    private Handler mHandler;
    IRodsViewModel mRodsViewModel;
    ErrorBannerFragment mErrorBanner;
    /**
     * Child count of the rods list, captured each time showRodsProgressBar runs; onResume compares
     * the live count against it.
     */
    private int mNumStatuses = 0;
    /**
     * Set on the main thread when an export starts and cleared in finishExport, so repeated taps
     * start only one report build.
     */
    private boolean mExportPressed = false;
    /**
     * Set when a graph render starts and cleared in setGraphSvg; while it is set, updateGraph does
     * nothing.
     */
    private boolean mGraphLoading = false;
    /**
     * Set in populateRods and cleared at the end of showRodsList; while it is set, more
     * populateRods calls are dropped, not queued.
     */
    private boolean mRodsLoading = false;
    /**
     * Last SVG loaded into the graph view, empty until the first render; setGraphSvg uses it to
     * skip reloading identical markup.
     */
    private String mCachedSvg = "";

    /**
     * Saved from onCreateView so showRodsList can inflate row bindings long after view creation.
     */
    private LayoutInflater mInflater;
    private ViewGroup mViewGroup;
    /**
     * The record reporting isOngoing and its row binding, kept so the timer can update that row's
     * total time without rebuilding the list.
     */
    private IRods mCurrentRods;
    private ImageSubtextButtonBinding mCurrentRodsButton;

    /**
     * Self-rescheduling task: each run updates the page and then posts itself again on mHandler
     * after mUpdateInterval.
     */
    private final Runnable mUpdateTimer = new Runnable()
    {
        @Override
        public void run()
        {
            // The reschedule sits in finally so an exception from updatePage does not break the
            // minute chain.
            try
            {
                updatePage();
            }
            finally
            {
                mHandler.postDelayed(mUpdateTimer, mUpdateInterval);

            }
        }
    };

    final IRodsObserver mRodsObserver = new IRodsObserver()
    {
        @Override
        public void rodsChanged()
        {
            // Posted to the main looper because the refresh changes views, and this callback can
            // arrive on any thread.
            new Handler(Looper.getMainLooper()).post(this::refreshAfterRodsChange);
        }

        private void refreshAfterRodsChange()
        {
            // Refreshes the date label first, then reloads the list, graph and certify icon for
            // the newly selected date.
            mBinding.mDatePicker.setText(mRodsViewModel.getSelectedDateAbbreviated());
            populateRods();
            updateGraph();
            updateCertifyImage();
        }
    };

    final EventObserver mEventObserver = new EventObserver()
    {
        @Override
        public void updateDutyStatusList()
        {
            new Handler(Looper.getMainLooper()).post(this::refreshDutyStatus);
        }

        private void refreshDutyStatus()
        {
            populateRods();
            updateGraph();
            // Hides the progress bar once the reload has been started.
            showRodsProgressBar(false);
        }

        @Override
        public void updateCertifyLogsIcon()
        {
            new Handler(Looper.getMainLooper()).post(this::refreshCertifyIcon);
        }

        private void refreshCertifyIcon()
        {
            updateCertifyImage();
        }
    };

    private final BroadcastReceiver mViolationReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
           // A violation broadcast reloads the list so that each row's alert icon follows
           // rod.hasViolation().
           populateRods();
        }
    };

    private final BroadcastReceiver mRodsProgressReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // Defaults to false when the extra is missing, so a broadcast without the flag shows
            // the progress bar.
            boolean isComplete = intent.getBooleanExtra(HIDE_PROGRESS_BAR_FLAG, false);
            showRodsProgressBar(!isComplete);
        }
    };

    private final ConnectionObserver mConnectionObserver = new ConnectionObserver()
    {
        @Override
        public void onConnect()
        {
            new Handler(Looper.getMainLooper()).post(this::applyConnected);
        }

        @Override
        public void onDisconnect()
        {
            new Handler(Looper.getMainLooper()).post(this::applyDisconnected);
        }

        private void applyConnected()
        {
            mErrorBanner.updateDisconnectedState(false);
            // The banner container is shown only when the banner's updateLayout returns true.
            mBinding.mErrorBanner.setVisibility(mErrorBanner.updateLayout() ? View.VISIBLE : View.GONE);
        }

        private void applyDisconnected()
        {
            mErrorBanner.updateDisconnectedState(true);
            mBinding.mErrorBanner.setVisibility(mErrorBanner.updateLayout() ? View.VISIBLE : View.GONE);
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The certify icon is refreshed whatever the result code; all other request codes go to
        // the superclass.
        if (CERTIFY_REQUEST_CODE == requestCode)
        {
            updateCertifyImage();
        }
        else
        {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mInflater = inflater;
        mViewGroup = container;
        // Inflated without attaching to the container, because the fragment returns the root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hos, container, false);

        mBinding.mDatePicker.setOnClickListener(this::onDatePickerClicked);
        mBinding.mAddRecord.setOnClickListener(this::openAddRecord);
        mBinding.mCertifyLogs.setOnClickListener(this::openCertifyLogs);
        mBinding.mExportLogs.setOnClickListener(this::exportLogs);

        setGraphTouchListener();

        mGraphGridImpl = IGraphGrid.create();
        mEventListener = IEventListener.getInstance();
        mAdapter = IAdapter.create();

        // The observer is set here and again in each onResume, because onPause clears it.
        mRodsViewModel = IRodsViewModel.create();
        mRodsViewModel.setRodsObserver(mRodsObserver);
        // Restores the saved date before the label is set, so a recreated fragment shows the same
        // day.
        if (savedInstanceState != null)
        {
            mRodsViewModel.setSelectedDate((Date)savedInstanceState.getSerializable(SAVE_DATE));
        }

        mBinding.mDatePicker.setText(mRodsViewModel.getSelectedDateAbbreviated());

        updateCertifyImage();

        mErrorBanner = new ErrorBannerFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The banner child fragment goes into the mErrorBanner container; onResume and the
        // connection observer later update its states.
        transaction.add(R.id.mErrorBanner, mErrorBanner).commit();

        // Start the periodic page update
        mHandler = new Handler();
        // Runs updatePage at once on the main thread and schedules the next run one minute later;
        // the no-argument Handler is bound to this thread's looper.
        mUpdateTimer.run();

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView()
    {
        // Stops the chain started in onCreateView; a recreated view starts a new one.
        mHandler.removeCallbacks(mUpdateTimer);
        super.onDestroyView();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Removes pending runs again in case the chain is still queued when the fragment itself is
        // destroyed.
        mHandler.removeCallbacks(mUpdateTimer);
    }

    @Override
    public void onPause()
    {
        // Undoes every registration from onResume, so no callback reaches this fragment while it
        // is paused.
        mAdapter.unregisterObserver(mConnectionObserver);
        mEventListener.removeObserver(mEventObserver);
        mRodsViewModel.setRodsObserver(null);
        FragmentActivity activity = getActivity();
        if (activity != null)
        {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
            localBroadcastManager.unregisterReceiver(mViolationReceiver);
            localBroadcastManager.unregisterReceiver(mRodsProgressReceiver);
        }
        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mRodsViewModel.setRodsObserver(mRodsObserver);
        mEventListener.addObserver(mEventObserver);
        mAdapter.registerObserver(mConnectionObserver);
        // Banner states are read fresh, since connection and firmware changes made while paused
        // were not observed.
        mErrorBanner.updateDisconnectedState(!mAdapter.isConnected());
        mErrorBanner.updateNotCompliantState(!IFirmwareUpdate.create().isCompliant());
        // populateRods has just shown the progress bar; the check below hides it again when the
        // row count differs from the count captured at the last toggle.
        populateRods();
        if (mNumStatuses != mBinding.mRodsList.getChildCount())
        {
            showRodsProgressBar(false);
        }
        // Posted to the root view so it runs later on the UI thread, once the view is attached,
        // when the graph view has a size for updateGraph to measure.
        mBinding.getRoot().post(this::refreshGraphAndBanner);
        FragmentActivity activity = getActivity();
        if (activity != null)
        {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(activity);
            // The action strings must match the ones used by the code that sends these local
            // broadcasts.
            localBroadcastManager.registerReceiver(mViolationReceiver,
                    new IntentFilter("ViolationLocalBroadcast"));
            localBroadcastManager.registerReceiver(mRodsProgressReceiver,
                    new IntentFilter("RodsProgressbarLocalBroadcast"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // The selected Date is stored as a Serializable and read back in onCreateView.
        outState.putSerializable(SAVE_DATE, mRodsViewModel.getSelectedDate());
        super.onSaveInstanceState(outState);
    }


    private void onDatePickerClicked(View view)
    {
        showDatePickerDialog();
    }

    private void exportLogs(View view)
    {
        exportDailyLogs();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setGraphTouchListener()
    {
        mBinding.mGraphView.setOnTouchListener(new View.OnTouchListener()
        {
            private float mStartX;
            private float mStartY;

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Only press and release are tracked; moves in between are ignored.
                switch (event.getAction())
                {
                    case MotionEvent.ACTION_DOWN:
                        mStartX = event.getX();
                        mStartY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float endX = event.getX();
                        float endY = event.getY();
                        if (isAClick(mStartX, mStartY, endX, endY))
                        {
                            Intent intent = new Intent(getActivity(), FullHosGraphActivity.class);
                            startActivity(intent);
                        }
                        break;
                }
                // Returns false so the web view still receives and handles every touch event.
                return false;
            }

            private boolean isAClick(float startX, float startY, float endX, float endY)
            {
                float differenceX = Math.abs(startX - endX);
                float differenceY = Math.abs(startY - endY);
                int maxDifference = 100;
                // A tap means movement of at most 100 px on both axes; for example, down at
                // (10,10) and up at (90,150) gives dy = 140, so the full graph does not open.
                return !(differenceX > maxDifference || differenceY > maxDifference);
            }
        });
    }

    private void openAddRecord(View view)
    {
        Intent intent = new Intent(getActivity(), AddRecordActivity.class);
        startActivity(intent);
    }

    private void openCertifyLogs(View view)
    {
        Intent intent = new Intent(getActivity(), CertifyLogsActivity.class);
        // Started for a result so the certify icon can be refreshed when the activity returns.
        startActivityForResult(intent, CERTIFY_REQUEST_CODE);
    }

    private void exportDailyLogs()
    {
        // Export starts only when none is pending and the adapter is connected; when disconnected
        // a dialog is shown, and when connected but already exporting the tap is ignored.
        if (!mExportPressed && mAdapter.isConnected())
        {
            mExportPressed = true;
            mBinding.mProgressBar.setVisibility(View.VISIBLE);
            // A fresh executor each time; shutdown after submitting lets the task finish and then
            // frees the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    buildDailyLogReport(handler);
                }
            });
            executor.shutdown();
        }
        else if (!mAdapter.isConnected())
        {
            ConnectToAdapterMessage connectToAdapterMessage = new ConnectToAdapterMessage();
            connectToAdapterMessage.show(getActivity().getSupportFragmentManager(), "connectToAdapterMessage");
        }
    }

    private void refreshGraphAndBanner()
    {
        updateGraph();
        mBinding.mErrorBanner.setVisibility(mErrorBanner.updateLayout() ? View.VISIBLE : View.GONE);
    }

    private void openRodsDetail(View view)
    {
        // The tag is the row's position, set in showRodsList.
        int rodsIndex = (int)view.getTag();
        Intent intent = new Intent(getActivity(), ViewRodsActivity.class);
        intent.putExtra("rodsIndex", rodsIndex);
        // The date is passed with the index, because the index only has meaning within that day's
        // record list.
        intent.putExtra("selectedDate", mRodsViewModel.getSelectedDate());
        startActivity(intent);
    }

    private void showRodsList(ArrayList<IRods> rodsList)
    {
        // Clears all rows before the rebuild; rows are added in list order, so each index matches
        // its tag.
        mBinding.mRodsList.removeAllViews();

        for (int i = 0; i < rodsList.size(); ++i)
        {
            ImageSubtextButtonBinding binding = DataBindingUtil.inflate(
                    mInflater, R.layout.image_subtext_button, mViewGroup, false);
            IRods rod = rodsList.get(i);
            binding.mMainText.setText(rod.getDutyStatus());
            binding.mIcon.setImageResource(Util.getImageResID(rod.getImageHandle()));
            binding.mPrimarySubtext.setText(rod.getStartEndTimeString());
            binding.mSecondarySubtext.setText(rod.getTotalTimeString());
            binding.mSecondarySubtext.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the icon area's space, so rows with and without
            // violations line up.
            binding.mRightIconArea.setVisibility(rod.hasViolation() ? View.VISIBLE : View.INVISIBLE);
            binding.mRightIcon.setClickable(false);
            if (getActivity() != null)
            {
                binding.mRightIconArea.setBackgroundColor(
                        ContextCompat.getColor(getActivity(), R.color.transparent));
                binding.mRightIcon.setBackgroundColor(
                        ContextCompat.getColor(getActivity(), R.color.transparent));
            }
            binding.mRightIcon.setImageResource(R.drawable.img_icon_drvr_alert);
            // If several records report ongoing, the last one in the list becomes the timer's
            // target.
            if (rod.isOngoing())
            {
                mCurrentRods = rod;
                mCurrentRodsButton = binding;

                // Apply a different background color for the current duty status
                if (getActivity() != null)
                {
                    mCurrentRodsButton.mButtonArea.setBackgroundColor(
                        ContextCompat.getColor(getActivity(), R.color.currentDutyStatusBackground));
                }
            }
            binding.mButtonArea.setTag(i);
            binding.mButtonArea.setOnClickListener(this::openRodsDetail);
            mBinding.mRodsList.addView(binding.getRoot(), i);
        }
        // Runs on the main thread and ends the load, so the next populateRods call can start a new
        // one.
        mBinding.mProgressBar.setVisibility(View.GONE);

        mRodsLoading = false;
    }

    final void populateRods()
    {
        // A request that arrives during a load is dropped, so the next call after it finishes
        // picks up any later change.
        if (!mRodsLoading)
        {
            mRodsLoading = true;
            mBinding.mProgressBar.setVisibility(View.VISIBLE);

            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    loadSelectedPeriodRods(handler);
                }
            });
            executor.shutdown();
        }
    }

    private void loadSelectedPeriodRods(Handler handler)
    {
        // Runs on the executor thread and touches only the view model; rows are built after the
        // post to the main looper.
        ArrayList<IRods> eventList = mRodsViewModel.getSelectedPeriodEvents();
        handler.post(new Runnable() {
            @Override
            public void run() {
                showRodsList(eventList);
            }
        });
    }

    private void showDatePickerDialog()
    {
        DatePickerFragment newFragment = new DatePickerFragment();

        newFragment.show(getActivity().getSupportFragmentManager(), "datePicker");
    }

    public void showRodsProgressBar(boolean isShowing)
    {
        int visibility = View.GONE;
        if (isShowing)
        {
            visibility = View.VISIBLE;
        }

        mBinding.mProgressBar.setVisibility(visibility);
        // Captures the row count so onResume can tell whether the list changed since the bar was
        // last toggled.
        mNumStatuses = mBinding.mRodsList.getChildCount();
    }

    final void updateCertifyImage()
    {
        // The view model supplies an image handle, which Util maps to a drawable resource.
        mBinding.mCertifyLogs.setImageResource(Util.getImageResID(mRodsViewModel.getRodsCertifiedImageHandle()));
    }

    private void updatePage()
    {
        // Stays null until a list with an ongoing record has been shown; after that, each timer
        // tick refreshes that row's total time and the graph.
        if (mCurrentRodsButton != null)
        {
            mCurrentRodsButton.mSecondarySubtext.setText(mCurrentRods.getTotalTimeString());
            updateGraph();
        }
    }

    public void updateGraph()
    {
        if (!mGraphLoading)
        {
            mGraphLoading = true;
            // Pixel sizes are converted to dp and cast to short; before layout both are 0.
            short width = (short)Util.pxToDp(mBinding.mGraphView.getWidth());
            short height = (short)Util.pxToDp(mBinding.mGraphView.getHeight());
            DateTimeFormatter dateTimeFormatter = new DateTimeFormatter();
            boolean hour12 = dateTimeFormatter.useNoon();
            // The first call renders once on the main thread so the view is not blank, then still
            // starts the background render below.
            if (mCachedSvg.isEmpty())
            {
                mCachedSvg = mGraphGridImpl.getSmallGraph(width, height, hour12);
                mBinding.mGraphView.loadDataWithBaseURL(null, mCachedSvg,
                        "application/xhtml+xml", "utf-8", null);
            }

            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());

            executor.execute(new Runnable() {
                @Override
                public void run() {
                    computeGraphInBackground(width, height, hour12, handler);
                }
            });
            executor.shutdown();
        }
    }

    private void computeGraphInBackground(short width, short height, boolean hour12, Handler handler)
    {
        // The day is set on the shared graph object right before rendering, so the SVG matches the
        // selected date.
        IDateType selectedDay = mRodsViewModel.getSelectedIDateType();
        mGraphGridImpl.setDay(selectedDay);
        String svg = mGraphGridImpl.getSmallGraph(width, height, hour12);
        handler.post(new Runnable() {
            @Override
            public void run() {
                setGraphSvg(svg);
            }
        });
    }

    private void setGraphSvg(String svg)
    {
        // Cleared before the early return so later updateGraph calls can start again.
        mGraphLoading = false;

        // An identical SVG skips the reload and leaves the current web view content alone.
        if (mCachedSvg == svg || (mCachedSvg != null && mCachedSvg.equals(svg)))
        {
            return;
        }

        // An empty SVG is ignored and the last graph stays on screen.
        if (!svg.isEmpty() && mBinding != null)
        {
            mCachedSvg = svg;
            mBinding.mGraphView.loadDataWithBaseURL(null, svg,
                    "application/xhtml+xml", "utf-8", null);
        }
    }

    private void buildDailyLogReport(Handler handler)
    {
        IReportsViewModel iReportsViewModel = IReportsViewModel.getInstance();
        // Old report files are cleared before the new daily report is saved, so the chooser gets
        // exactly the one file name.
        FileExporter.clearReportFiles();
        ArrayList<String> files = new ArrayList<>();
        String mDailyLogFilename = iReportsViewModel.saveDailyLogReport();
        files.add(mDailyLogFilename);
        handler.post(new Runnable() {
            @Override
            public void run() {
                finishExport(files);
            }
        });
    }

    /**
     * Runs on the main thread; the flag is cleared only after the chooser launch, so export taps
     * stay blocked until then.
     */
    private void finishExport(ArrayList<String> files) {
        mBinding.mProgressBar.setVisibility(View.GONE);
        pushExportList(files);
        mExportPressed = false;
    }

    private void pushExportList(ArrayList<String> files)
    {
        // IllegalStateException is swallowed; getString and startActivity throw it when the
        // fragment is no longer attached, as can happen after the background build.
        try
        {
            Intent intent = FileExporter.createChooserIntent(files);
            if (intent != null)
            {
                startActivity(Intent.createChooser(intent, getString(R.string.STR_EXPORT_REPORT)));
            }
            else
            {
                // A null chooser intent means the export failed, which the user learns from a long
                // snackbar.
                Snackbar.make(mBinding.mCoordinator, getString(R.string.STR_EXPORT_FAILED),
                        Snackbar.LENGTH_LONG).show();
            }


        }
        catch (IllegalStateException exception)
        {
            // Ignored
        }
    }

    /**
     * Shown by exportDailyLogs when the adapter is not connected; its single OK button just
     * dismisses it.
     */
    public static class ConnectToAdapterMessage extends EldDialogFragment
    {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AppTheme_PopupTheme);
            builder.setMessage(R.string.STR_CONNECT_VIA_BT);
            builder.setPositiveButton(R.string.STR_OK, this::dismissDialog);
            return builder.create();
        }

        private void dismissDialog(DialogInterface dialog, int which)
        {
            dismiss();
        }
    }
}
