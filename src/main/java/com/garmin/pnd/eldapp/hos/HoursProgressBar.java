package com.garmin.pnd.eldapp.hos;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal bar of the hours used out of a limit, in hours_remaining_bar.
 */
public class HoursProgressBar extends ProgressBar {

    public HoursProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
