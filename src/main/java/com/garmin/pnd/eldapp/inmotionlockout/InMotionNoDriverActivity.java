/*
 * Lockout screen that only sets its data-bound layout; dismissal on the local broadcast, the
 * motion recheck and the ignored back press all come from InMotionActivityBaseClass.
 */
package com.garmin.pnd.eldapp.inmotionlockout;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.ActivityInMotionNoDriverBinding;

public class InMotionNoDriverActivity extends InMotionActivityBaseClass
{
    ActivityInMotionNoDriverBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_in_motion_no_driver);
    }
}
