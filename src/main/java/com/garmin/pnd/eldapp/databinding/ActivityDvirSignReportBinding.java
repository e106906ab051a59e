/*
 * Exposes the sign-report layout's name field, its surrounding input layout, the submit button and
 * the included toolbar binding as final fields. Inflate and bind factories fill in the default
 * binding component where none is given and pass the layout id to the library. The library builds
 * the concrete subclass and supplies the located views to the constructor.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed handles to the views of R.layout.activity_dvir_sign_report.
 */
public abstract class ActivityDvirSignReportBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText mName;

    @NonNull
    public final TextInputLayout mNameLayout;

    @NonNull
    public final Button mSubmitButton;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Arguments come in field order, not slot order, and the subclass reorders its slots to match:
     * slot 3 becomes mName and slot 2 mNameLayout.
     */
    public ActivityDvirSignReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText mName, TextInputLayout mNameLayout, Button mSubmitButton,
            ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mName = mName;
        this.mNameLayout = mNameLayout;
        this.mSubmitButton = mSubmitButton;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityDvirSignReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDvirSignReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the returned root gets no layout params from a container.
        return ViewDataBinding.<ActivityDvirSignReportBinding>inflateInternal(inflater, R.layout.activity_dvir_sign_report, null, false, component);
    }

    @NonNull
    public static ActivityDvirSignReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDvirSignReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With a non-null root and attachToRoot true, the inflated layout is added to root.
        return ViewDataBinding.<ActivityDvirSignReportBinding>inflateInternal(inflater, R.layout.activity_dvir_sign_report, root, attachToRoot, component);
    }

    public static ActivityDvirSignReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDvirSignReportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only for views inflated from activity_dvir_sign_report.
        return (ActivityDvirSignReportBinding)bind(component, view, R.layout.activity_dvir_sign_report);
    }
}
