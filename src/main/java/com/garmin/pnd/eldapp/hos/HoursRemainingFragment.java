package com.garmin.pnd.eldapp.hos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.FragmentHoursRemainingBinding;

/**
 * The hours remaining before each limit: next violation, daily drive, tomorrow's on-duty and
 * weekly on-duty. With HIDE_SUMMARY_ARG true the bars leave out their summary lines.
 */
public class HoursRemainingFragment extends Fragment {
    public static final String HIDE_SUMMARY_ARG = "HideSummaryArg";

    private FragmentHoursRemainingBinding mBinding;

    public HoursRemainingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_hours_remaining, container, false);

        IViolationTimers violationTimers = IViolationTimers.create();
        mBinding.mUntilViolation.setTitle(violationTimers.getNextViolationLabel());
        mBinding.mDailyHours.setTitle(violationTimers.getDailyDriveLabel());
        mBinding.mHoursTomorrow.setTitle(violationTimers.getTomorrowOnDutyLabel());
        mBinding.mWeeklyHours.setTitle(violationTimers.getWeeklyOnDutyLabel());

        Bundle arguments = getArguments();
        if (arguments != null && arguments.getBoolean(HIDE_SUMMARY_ARG, false)) {
            mBinding.mUntilViolation.setSummaryVisible(false);
            mBinding.mDailyHours.setSummaryVisible(false);
            mBinding.mHoursTomorrow.setSummaryVisible(false);
            mBinding.mWeeklyHours.setSummaryVisible(false);
        }

        return mBinding.getRoot();
    }
}
