/*
 * Gives typed access to the views of activity_create_rods_report: start and end fields, a switch,
 * save and export buttons, a progress bar, a coordinator layout and the included toolbar.
 * Instances are created by inflating that layout or by binding to an already inflated view. Every
 * overload routes through ViewDataBinding's inflateInternal or its static bind with
 * R.layout.activity_create_rods_report. The overloads without a component use DataBindingUtil's
 * default component. The subclass looks the views up and hands them to the constructor, which
 * stores each in a final field.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public abstract class ActivityCreateRodsReportBinding extends ViewDataBinding {

    /**
     * A SwitchCompat toggle. Its checked state is read directly from this view, because no
     * expression binds it.
     */
    @NonNull
    public final SwitchCompat mAdditional;

    @NonNull
    public final CoordinatorLayout mCoordinator;

    @NonNull
    public final EditText mEnd;

    @NonNull
    public final Button mExportReport;

    @NonNull
    public final Button mSaveReport;

    /**
     * A ProgressBar held as a field so callers can show or hide it directly.
     */
    @NonNull
    public final ProgressBar mSpinner;

    @NonNull
    public final EditText mStart;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Eight view arguments in name order. The subclass must cast its array slots in exactly this
     * order.
     */
    public ActivityCreateRodsReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SwitchCompat mAdditional, CoordinatorLayout mCoordinator, EditText mEnd, Button mExportReport,
            Button mSaveReport, ProgressBar mSpinner, EditText mStart, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAdditional = mAdditional;
        this.mCoordinator = mCoordinator;
        this.mEnd = mEnd;
        this.mExportReport = mExportReport;
        this.mSaveReport = mSaveReport;
        this.mSpinner = mSpinner;
        this.mStart = mStart;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCreateRodsReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateRodsReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Inflated with a null parent and attachToRoot false, the root is returned detached.
        return (ActivityCreateRodsReportBinding) ViewDataBinding.<ActivityCreateRodsReportBinding>inflateInternal(inflater, R.layout.activity_create_rods_report, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityCreateRodsReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, then defers to the deprecated four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreateRodsReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is true, the inflated layout is added to root as part of inflation.
        return (ActivityCreateRodsReportBinding) ViewDataBinding.<ActivityCreateRodsReportBinding>inflateInternal(inflater, R.layout.activity_create_rods_report, root, attachToRoot, _bindingComponent);
    }

    public static ActivityCreateRodsReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreateRodsReportBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // The binding class is chosen by layout id. The cast is valid only for the root view of an
        // inflated activity_create_rods_report.
        return (ActivityCreateRodsReportBinding)bind(_bindingComponent, view, R.layout.activity_create_rods_report);
    }
}
