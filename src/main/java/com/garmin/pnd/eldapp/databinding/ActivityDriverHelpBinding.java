/*
 * Gives typed access to the help screen layout, whose only exposed member is the binding of its
 * included toolbar layout rather than a plain view. The static inflate and bind factories resolve
 * the default binding component and delegate to overloads that pass the layout id to the library.
 * The library then creates the concrete subclass.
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
 * Typed handles to the views in R.layout.activity_driver_help: the included toolbar.
 */
public abstract class ActivityDriverHelpBinding extends ViewDataBinding {

    @NonNull
    public final ToolbarBinding toolbar;

    public ActivityDriverHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        // The toolbar is itself a binding, so callers reach its views through it.
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityDriverHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDriverHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Null root and no attach: the caller places the returned root in its own hierarchy.
        return ViewDataBinding.<ActivityDriverHelpBinding>inflateInternal(inflater, R.layout.activity_driver_help, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityDriverHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDriverHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityDriverHelpBinding>inflateInternal(inflater, R.layout.activity_driver_help, root, attachToRoot, _bindingComponent);
    }

    public static ActivityDriverHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDriverHelpBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Only views inflated from activity_driver_help yield this type, and the cast depends on
        // it.
        return (ActivityDriverHelpBinding)bind(_bindingComponent, view, R.layout.activity_driver_help);
    }
}
