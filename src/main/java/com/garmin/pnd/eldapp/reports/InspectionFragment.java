/*
 * Shows inspection reports as swipeable pages and starts the send flow. buildReports measures the
 * root view on the main thread, fetches the report strings from IReportsViewModel on a one-off
 * background thread, and posts them to applyReports. applyReports fills the ReportViewerAdaptor,
 * gives each tab a dot icon and jumps to the last page. The send button opens SendDialogFragment,
 * whose Yes starts SendInspectionActivity for a result that returns here under SEND_REQUEST_CODE.
 */
package com.garmin.pnd.eldapp.reports;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;
import com.garmin.pnd.eldapp.baseobservers.ReportsObserver;
import com.garmin.pnd.eldapp.crashlytics.EldCrashlytics;
import com.garmin.pnd.eldapp.databinding.FragmentInspectionBinding;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InspectionFragment extends Fragment implements View.OnClickListener {

    private IReportsViewModel mReportsViewModel;

    private FragmentInspectionBinding mBinding;

    private ReportViewerAdaptor mReportViewAdaptor;

    /**
     * Set while a build is in flight so that repeated update requests do not start a second fetch;
     * applyReports clears it.
     */
    private boolean mLoading = false;

    /**
     * Serves as the dialog's target request code and as the code onActivityResult checks, so both
     * uses depend on this one value.
     */
    private final static int SEND_REQUEST_CODE = 123;

    private final ReportsObserver mReportsObserver = new ReportsObserver() {
        @Override
        public void displaySendStatus(String status) {
            Snackbar.make(mBinding.mCoordinator, status, Snackbar.LENGTH_LONG).show();
        }
    };

    /**
     * Holds one InspectionReportFragment per report string, in reverse order of the input list.
     */
    public static class ReportViewerAdaptor extends FragmentStatePagerAdapter {

        private final ArrayList<InspectionReportFragment> mFragments = new ArrayList<>();
        private int mFragmentCount = 0;


        private ReportViewerAdaptor(@NonNull FragmentManager fm, ArrayList<String> reports)
        {
            super(fm);
            update(reports);
        }

        /**
         * Rebuilds the pages from scratch. The loop runs backwards, so reports [A, B, C] become
         * pages C, B, A, and the last page holds the first string. The pager sees the new pages
         * because applyReports sets the adapter again after each update.
         */
        public void update(ArrayList<String> reports)
        {
            mFragments.clear();
            mFragmentCount = reports.size();

            for (int position = reports.size() - 1; position >= 0; position--) {
                final InspectionReportFragment fragment = new InspectionReportFragment();
                final Bundle arguments = new Bundle();
                arguments.putString("report", reports.get(position));
                fragment.setArguments(arguments);
                mFragments.add(fragment);
            }

        }

        @Override
        public int getCount() {
            return mFragmentCount;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


    }

    /**
     * Runs only while the fragment is attached and no build is running. Both widths are read here
     * on the main thread before the background work starts. The report width is the root width
     * minus one horizontal margin, and the graph width is a third of the root width. Each is
     * converted by Util.pxToDp and narrowed to short.
     */
    private void buildReports() {
        if (isAdded() && !mLoading) {
            mLoading = true;
            final short reportWidth = (short) Util.pxToDp(mBinding.mReport.getRootView().getWidth() - getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));
            final short graphWidth = (short) Util.pxToDp(mBinding.mReport.getRootView().getWidth() / 3);

            // The handler carries the fetched list back to the main thread, where views may be
            // changed.
            final Handler handler = new Handler(Looper.getMainLooper());
            final ExecutorService executor = Executors.newSingleThreadExecutor();

            mBinding.mProgressBar.setVisibility(View.VISIBLE);

            executor.execute(() -> {

                final ArrayList<String> reports = mReportsViewModel.getInspectorReport(reportWidth, graphWidth);
                handler.post(() -> applyReports(reports));
            });
            // shutdown lets the queued fetch finish and then lets the thread end, so no build
            // leaves an executor running.
            executor.shutdown();
        }
    }

    /**
     * An existing adapter is refilled; otherwise a new one is made from the fragment manager.
     * Setting the adapter and calling setupWithViewPager rebuild the tabs. An
     * IllegalStateException is logged and leaves the progress bar visible, but mLoading is still
     * cleared so that a later request can build again.
     */
    private void applyReports(ArrayList reports)
    {
        if (mBinding != null) {
            if (mReportViewAdaptor == null) {
                final FragmentManager fm = getFragmentManager();
                if (fm != null) {
                    mReportViewAdaptor = new ReportViewerAdaptor(fm, reports);
                }
            } else {
                mReportViewAdaptor.update(reports);
            }

            try {
                mBinding.mReport.setAdapter(mReportViewAdaptor);
                mBinding.stepper.mTabs.setupWithViewPager(mBinding.mReport);
                for (int i = 0; i < mBinding.stepper.mTabs.getTabCount(); i++) {
                    final TabLayout.Tab tab = mBinding.stepper.mTabs.getTabAt(i);

                    if (tab != null) {
                        tab.setIcon(R.drawable.stepper_dot);
                    }
                }

                scrollToMostRecent();

                mBinding.mProgressBar.setVisibility(View.GONE);
            } catch (IllegalStateException ise) {
                EldCrashlytics.logException(ise);
            }
            mLoading = false;
        }
    }


    /**
     * Steps one page toward index 0. ViewPager keeps the requested index within its page range.
     */
    private void goToOlder(View v)
    {
        final int index = mBinding.mReport.getCurrentItem();
        mBinding.mReport.setCurrentItem(index - 1);
    }

    private void goToNewer(View v)
    {
        final int index = mBinding.mReport.getCurrentItem();
        mBinding.mReport.setCurrentItem(index + 1);
    }

    /**
     * Jumps without animation to the last page, which update fills with the first report string.
     * With three reports this is index 2.
     */
    private void scrollToMostRecent()
    {
        final int index = mBinding.mReport.getAdapter().getCount() - 1;
        mBinding.mReport.setCurrentItem(index, false);
    }


    private void setupStepper()
    {
        mBinding.stepper.mOlder.setOnClickListener(this::goToOlder);
        mBinding.stepper.mNewer.setOnClickListener(this::goToNewer);
        requestReportUpdate();
    }

    /**
     * On Yes, starts SendInspectionActivity from the target fragment with the target request code,
     * so the result reaches InspectionFragment.onActivityResult.
     */
    public static class SendDialogFragment extends EldDialogFragment {


        private void onYesClicked(DialogInterface d, int w) {
            final Intent intent = new Intent(getActivity(), SendInspectionActivity.class);
            getTargetFragment().startActivityForResult(intent, getTargetRequestCode());
        }

        private void onNoClicked(DialogInterface d, int w) {
            dismiss();
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);
            builder.setMessage(R.string.STR_SEND_REPORT_CONFIRMATION);
            builder.setPositiveButton(R.string.STR_YES, SendDialogFragment.this::onYesClicked);
            builder.setNegativeButton(R.string.STR_NO, SendDialogFragment.this::onNoClicked);

            return builder.create();
        }

    }

    /**
     * Only an OK result for SEND_REQUEST_CODE is handled here; anything else goes to the
     * superclass. A non-empty "ResultMsg" is shown at once. With no data, the observer is
     * registered so the view model can deliver the status.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        boolean callSuper = true;
        if ((SEND_REQUEST_CODE == requestCode) && (Activity.RESULT_OK == resultCode)) {
            callSuper = false;

            boolean returnStatus = true;
            if (data != null) {
                final String status = data.getStringExtra("ResultMsg");
                if (!status.isEmpty()) {
                    mReportsObserver.displaySendStatus(status);
                    returnStatus = false;
                }
            }

            if (returnStatus) {
                mReportsViewModel.registerObserver(mReportsObserver);
            }
        }

        if (callSuper) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (R.id.mGoToSend == id) {
            final SendDialogFragment dialog = new SendDialogFragment();
            dialog.setTargetFragment(this, SEND_REQUEST_CODE);
            dialog.show(getFragmentManager(),"sendReportDialog");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup parent,
                             Bundle savedInstanceState) {

        // The view model is fetched before setupStepper, because the build that setupStepper
        // requests calls into it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_inspection, parent, false);
        mBinding.mGoToSend.setOnClickListener(this);
        mReportsViewModel = IReportsViewModel.getInstance();
        setupStepper();
        return mBinding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        mReportsViewModel.unregisterObserver(mReportsObserver);
    }


    @Override
    public void onResume() {
        super.onResume();
        mReportsViewModel.registerObserver(mReportsObserver);
    }

    /**
     * The widths in buildReports come from the root view. If that view has no size yet, the build
     * is posted to the root's queue so it runs after layout. Nothing happens before onCreateView
     * has created the binding.
     */
    public void requestReportUpdate()
    {
        if (mBinding != null) {
            final View v = mBinding.mReport.getRootView();
            if ((v.getWidth() > 0) && (v.getHeight() > 0)) {
                buildReports();
            } else {
                mBinding.getRoot().post(this::buildReports);
            }
        }
    }
}
