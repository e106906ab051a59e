/*
 * Exposes two included layouts, the inspection help view and the toolbar, as child bindings, so
 * callers reach their inner views through those bindings rather than through this class. Every
 * inflate and bind overload passes R.layout.activity_inspection_help to
 * ViewDataBinding.inflateInternal or bind. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Typed handles to the views of R.layout.activity_inspection_help.
 */
public abstract class ActivityInspectionHelpBinding extends ViewDataBinding {
    /**
     * A child binding for an included layout, not a plain view, so it has its own views and its
     * own pending work.
     */
    @NonNull
    public final InspectionHelpViewBinding mInspectionInfo;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Both fields are final and are set only here, by a subclass.
     */
    public ActivityInspectionHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            InspectionHelpViewBinding mInspectionInfo, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mInspectionInfo = mInspectionInfo;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityInspectionHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInspectionHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false returns the tree detached, and its root gets no
        // LayoutParams from the XML.
        return ViewDataBinding.<ActivityInspectionHelpBinding>inflateInternal(inflater, R.layout.activity_inspection_help, null, false, component);
    }

    @NonNull
    public static ActivityInspectionHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInspectionHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the tree to root during inflation; false uses root only to build
        // LayoutParams.
        return ViewDataBinding.<ActivityInspectionHelpBinding>inflateInternal(inflater, R.layout.activity_inspection_help, root, attachToRoot, component);
    }

    public static ActivityInspectionHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInspectionHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated tree and casts the result to this type.
        return (ActivityInspectionHelpBinding)bind(component, view, R.layout.activity_inspection_help);
    }
}
