/*
 * Gives typed access to the driver edit screen: the included driver info form and toolbar as child
 * bindings, plus the deactivate and reset password buttons. Each static inflate and bind overload
 * resolves to inflateInternal or bind with activity_edit_driver. Those without a component
 * argument use DataBindingUtil's default.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Binding for activity_edit_driver: the driver info form and the two profile buttons.
 */
public abstract class ActivityEditDriverBinding extends ViewDataBinding {

    /**
     * A child binding of the included driver info layout; the form's fields are reached through it
     * and not directly from this class.
     */
    @NonNull
    public final DriverInfoViewBinding driverInfo;

    @NonNull
    public final Button mDeactivate;

    @NonNull
    public final Button mResetPassword;

    /**
     * A child binding for the included toolbar.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Assigned once here; ActivityEditDriverBindingImpl passes 2 as _localFieldCount, one entry
     * for each child binding.
     */
    public ActivityEditDriverBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DriverInfoViewBinding driverInfo, Button mDeactivate, Button mResetPassword,
            ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.driverInfo = driverInfo;
        this.mDeactivate = mDeactivate;
        this.mResetPassword = mResetPassword;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityEditDriverBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditDriverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // With no parent, the layout params of the layout's root element are not applied.
        return ViewDataBinding.<ActivityEditDriverBinding>inflateInternal(inflater, R.layout.activity_edit_driver, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityEditDriverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditDriverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is true the result is also added to root.
        return ViewDataBinding.<ActivityEditDriverBinding>inflateInternal(inflater, R.layout.activity_edit_driver, root, attachToRoot, _bindingComponent);
    }

    public static ActivityEditDriverBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditDriverBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast assumes the view belongs to activity_edit_driver.
        return (ActivityEditDriverBinding)bind(_bindingComponent, view, R.layout.activity_edit_driver);
    }
}
