/*
 * Exposes the summary screen's report and carrier labels, two text inputs with their input
 * layouts, a certification checkbox, a list container and the included toolbar binding as final
 * fields. Static inflate and bind factories fill in the default binding component when none is
 * given and pass the layout id to the library. The library constructs the concrete subclass and
 * supplies each located view.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed handles to the views of R.layout.activity_dvir_wizard_summary.
 */
public abstract class ActivityDvirWizardSummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView mAddress;

    @NonNull
    public final CheckBox mCertified;

    /**
     * The odometer and inspection location each come as an edit text plus its enclosing
     * TextInputLayout. Hints and errors belong on the layout field, and the text on the edit
     * field.
     */
    @NonNull
    public final TextInputEditText mInspectionLocation;

    @NonNull
    public final TextInputLayout mInspectionLocationLayout;

    @NonNull
    public final TextView mMotorCarrier;

    @NonNull
    public final TextView mMotorCarrierId;

    @NonNull
    public final TextInputEditText mOdometer;

    @NonNull
    public final TextInputLayout mOdometerLayout;

    @NonNull
    public final TextView mReportAuthor;

    @NonNull
    public final TextView mReportDate;

    @NonNull
    public final TextView mReportTime;

    @NonNull
    public final LinearLayout mSummaryList;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Thirteen references in field order. The subclass reorders its slots 1 to 13 to fit this
     * order.
     */
    public ActivityDvirWizardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView mAddress, CheckBox mCertified, TextInputEditText mInspectionLocation,
            TextInputLayout mInspectionLocationLayout, TextView mMotorCarrier,
            TextView mMotorCarrierId, TextInputEditText mOdometer, TextInputLayout mOdometerLayout,
            TextView mReportAuthor, TextView mReportDate, TextView mReportTime,
            LinearLayout mSummaryList, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAddress = mAddress;
        this.mCertified = mCertified;
        this.mInspectionLocation = mInspectionLocation;
        this.mInspectionLocationLayout = mInspectionLocationLayout;
        this.mMotorCarrier = mMotorCarrier;
        this.mMotorCarrierId = mMotorCarrierId;
        this.mOdometer = mOdometer;
        this.mOdometerLayout = mOdometerLayout;
        this.mReportAuthor = mReportAuthor;
        this.mReportDate = mReportDate;
        this.mReportTime = mReportTime;
        this.mSummaryList = mSummaryList;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityDvirWizardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDvirWizardSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent; the caller adds the root to a hierarchy.
        return ViewDataBinding.<ActivityDvirWizardSummaryBinding>inflateInternal(inflater, R.layout.activity_dvir_wizard_summary, null, false, component);
    }

    @NonNull
    public static ActivityDvirWizardSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Fills in the default component and uses the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityDvirWizardSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Hands the layout id, root and attach flag to the library, which inflates the layout and
        // returns the bound subclass.
        return ViewDataBinding.<ActivityDvirWizardSummaryBinding>inflateInternal(inflater, R.layout.activity_dvir_wizard_summary, root, attachToRoot, component);
    }

    public static ActivityDvirWizardSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDvirWizardSummaryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds only for a view inflated from activity_dvir_wizard_summary.
        return (ActivityDvirWizardSummaryBinding)bind(component, view, R.layout.activity_dvir_wizard_summary);
    }
}
