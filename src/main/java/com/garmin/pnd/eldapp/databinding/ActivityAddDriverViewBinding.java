/*
 * Holds the bindings of the two layouts that activity_add_driver_view includes, the driver info
 * form and the toolbar, and gives the static ways to inflate the layout or bind an existing view.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() on, and the
 * concrete subclass supplies both included bindings through the constructor.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Binding for activity_add_driver_view. Both fields are bindings of included layouts.
 */
public abstract class ActivityAddDriverViewBinding extends ViewDataBinding {

    @NonNull
    public final DriverInfoViewBinding driverInfo;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Stores the included bindings as handed in; the subclass passes them from its mapped slots in
     * this parameter order, driver info first.
     */
    public ActivityAddDriverViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            DriverInfoViewBinding driverInfo, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.driverInfo = driverInfo;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityAddDriverViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddDriverViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Inflates without a parent, so the returned root is unattached and gets no parent's
        // layout params.
        return ViewDataBinding.<ActivityAddDriverViewBinding>inflateInternal(inflater, R.layout.activity_add_driver_view, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityAddDriverViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAddDriverViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root.
        return ViewDataBinding.<ActivityAddDriverViewBinding>inflateInternal(inflater, R.layout.activity_add_driver_view, root, attachToRoot, _bindingComponent);
    }

    public static ActivityAddDriverViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAddDriverViewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Binds a view already inflated from this layout; nothing is inflated here.
        return (ActivityAddDriverViewBinding)bind(_bindingComponent, view, R.layout.activity_add_driver_view);
    }
}
