/*
 * Shows four hour bars, each filled from one IViolation snapshot taken from the IViolationTimers
 * made when the view is inflated. Between onResume and onPause the bars refresh at once, then once
 * a minute through a Runnable that reposts itself on a main-looper Handler, and again each time
 * the event observer hears of a duty-status change. Titles are set once, and refresh rewrites only
 * the values, limits and summary text. onPause unregisters the observer and cancels the pending
 * timer post.
 */
package com.garmin.pnd.eldapp.hos;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.baseobservers.EventObserver;
import com.garmin.pnd.eldapp.databinding.FragmentHoursRemainingBinding;

/**
 * The hours remaining before each limit: next violation, daily drive, tomorrow's on-duty and
 * weekly on-duty, refreshed every minute and on each duty-status change. The weekly bar opens the
 * recap. With HIDE_SUMMARY_ARG true the bars leave out their summary lines.
 */
public class HoursRemainingFragment extends Fragment {
    public static final String HIDE_SUMMARY_ARG = "HideSummaryArg";
    /**
     * In milliseconds, as postDelayed expects: 60 * 1000 = 60,000 ms, one minute.
     */
    private static final int UPDATE_INTERVAL = 60 * 1000;

    private FragmentHoursRemainingBinding mBinding;
    private IViolationTimers mViolationTimers;
    /**
     * Bound to the main looper, so every refresh the timer or the observer posts runs on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Refreshes and then queues itself one interval later, so a single chain keeps going until
     * onPause removes the pending post.
     */
    private final Runnable mUpdateTimer = new Runnable() {
        @Override
        public void run() {
            refresh();
            mHandler.postDelayed(mUpdateTimer, UPDATE_INTERVAL);
        }
    };

    private final EventObserver mEventObserver = new EventObserver() {
        @Override
        public void updateDutyStatusList() {
            // Posts rather than calling refresh directly, so the binding is touched only on the
            // main thread whatever thread delivers the event.
            mHandler.post(HoursRemainingFragment.this::refresh);
        }
    };

    public HoursRemainingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hours_remaining, container, false);

        // The labels are read once here; later refreshes change only the numbers.
        mViolationTimers = IViolationTimers.create();
        mBinding.mUntilViolation.setTitle(mViolationTimers.getNextViolationLabel());
        mBinding.mDailyHours.setTitle(mViolationTimers.getDailyDriveLabel());
        mBinding.mHoursTomorrow.setTitle(mViolationTimers.getTomorrowOnDutyLabel());
        mBinding.mWeeklyHours.setTitle(mViolationTimers.getWeeklyOnDutyLabel());
        mBinding.mWeeklyHours.setOnBarClickListener(view -> startActivity(new Intent(getActivity(), RecapActivity.class)));

        Bundle arguments = getArguments();
        // Summaries stay visible when there are no arguments or the key is absent, because the
        // default is false.
        if (arguments != null && arguments.getBoolean(HIDE_SUMMARY_ARG, false)) {
            mBinding.mUntilViolation.setSummaryVisible(false);
            mBinding.mDailyHours.setSummaryVisible(false);
            mBinding.mHoursTomorrow.setSummaryVisible(false);
            mBinding.mWeeklyHours.setSummaryVisible(false);
        }

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        IEventListener.getInstance().addObserver(mEventObserver);
        // Calling run directly gives an immediate refresh instead of waiting a full minute, and it
        // starts the once-a-minute chain.
        mUpdateTimer.run();
    }

    @Override
    public void onPause() {
        IEventListener.getInstance().removeObserver(mEventObserver);
        mHandler.removeCallbacks(mUpdateTimer);
        super.onPause();
    }

    private void refresh() {
        // Returns early when no view has been inflated, since every step below writes through the
        // binding.
        if (mBinding == null) {
            return;
        }
        IViolation info = mViolationTimers.getViolationInfo();
        // Only the until-violation bar takes the name of the next violation as its summary; the
        // other three get a limit text from limit().
        mBinding.mUntilViolation.setHours(info.getUntilViolation(), info.getUntilViolationLimit(), info.getNextViolation());
        mBinding.mDailyHours.setHours(info.getDailyDrive(), info.getDailyDriveLimit(), limit(info.getDailyDriveLimit()));
        // Tomorrow's on-duty bar is scaled and labelled with the weekly on-duty limit, the same
        // limit as the weekly bar below.
        mBinding.mHoursTomorrow.setHours(info.getTomorrowOnDuty(), info.getWeeklyOnDutyLimit(), limit(info.getWeeklyOnDutyLimit()));
        mBinding.mWeeklyHours.setHours(info.getWeeklyOnDuty(), info.getWeeklyOnDutyLimit(), limit(info.getWeeklyOnDutyLimit()));
    }

    /**
     * Turns a minute count into DutyEvents duration units before formatting; for example, 660
     * becomes 660 * DutyEvents.MINUTE, whose duration text fills STR_HOURS_LIMIT.
     */
    private String limit(int minutes) {
        return getString(R.string.STR_HOURS_LIMIT, DutyEvents.durationText(minutes * DutyEvents.MINUTE));
    }
}
