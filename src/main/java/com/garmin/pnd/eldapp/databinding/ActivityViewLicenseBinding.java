/*
 * Offers static factories that inflate activity_view_license or wrap a view already inflated from
 * it. The class stores the two view references that the concrete subclass passes in. Overloads
 * without a component argument supply the default component. The other overloads pass the layout
 * id to ViewDataBinding, which creates the matching concrete binding.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Typed handles to the views in R.layout.activity_view_license: the toolbar and the licence text.
 */
public abstract class ActivityViewLicenseBinding extends ViewDataBinding {

    /**
     * No binding expression fills this view, so the licence text must be set from code.
     */
    @NonNull
    public final TextView mLicense;

    /**
     * This is a nested binding, so toolbar.getRoot() gives its view.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    public ActivityViewLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView mLicense, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLicense = mLicense;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityViewLicenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityViewLicenseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // With a null parent and attachToRoot false, the returned root is not attached anywhere.
        return ViewDataBinding.<ActivityViewLicenseBinding>inflateInternal(inflater, R.layout.activity_view_license, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityViewLicenseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityViewLicenseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return ViewDataBinding.<ActivityViewLicenseBinding>inflateInternal(inflater, R.layout.activity_view_license, root, attachToRoot, _bindingComponent);
    }

    public static ActivityViewLicenseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityViewLicenseBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The view must have been inflated from activity_view_license, since the layout id selects
        // the binding class.
        return (ActivityViewLicenseBinding)bind(_bindingComponent, view, R.layout.activity_view_license);
    }
}
