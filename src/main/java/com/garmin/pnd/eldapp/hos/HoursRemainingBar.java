package com.garmin.pnd.eldapp.hos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.HoursRemainingBarBinding;

/**
 * One limit of fragment_hours_remaining: its title, the time left, a progress bar of the time used
 * and a summary line; the alert icon shows once no time is left.
 */
public class HoursRemainingBar extends LinearLayout {

    private HoursRemainingBarBinding mBinding;

    public HoursRemainingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hours_remaining_bar, this, true);
    }

    public void setTitle(String title) {
        mBinding.mTitle.setText(title);
    }

    public void setSummaryVisible(boolean visible) {
        mBinding.mSubtext.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Minutes left of a limit of limit minutes.
     */
    public void setHours(int left, int limit, String summary) {
        mBinding.mTimeLeft.setText(DutyEvents.durationText(left * DutyEvents.MINUTE));
        mBinding.mProgressBar.setMax(limit);
        mBinding.mProgressBar.setProgress(limit - left);
        mBinding.mSubtext.setText(summary);
        mBinding.mIcon.setImageResource(left == 0 ? R.drawable.img_icon_drvr_alert : 0);
    }

    public void setOnBarClickListener(View.OnClickListener listener) {
        mBinding.mButtonArea.setOnClickListener(listener);
    }
}
