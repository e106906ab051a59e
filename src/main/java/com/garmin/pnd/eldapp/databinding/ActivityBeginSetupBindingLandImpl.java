package com.garmin.pnd.eldapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout-land/activity_begin_setup, which holds the same bound views as the portrait form.
 */
public class ActivityBeginSetupBindingLandImpl extends ActivityBeginSetupBindingImpl {

    public ActivityBeginSetupBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
