/*
 * Holds typed references to the recap screen's views: three text views, three linear layouts, a
 * progress bar and three included bindings (two margin separators and a toolbar). The constructor
 * stores each reference once. Static inflate and bind methods produce an instance for
 * R.layout.activity_recap. The default-component overloads are routed through the deprecated
 * overloads that take a component. Each included layout appears as its own binding type, so
 * callers reach its views through that binding object.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public abstract class ActivityRecapBinding extends ViewDataBinding {
    @NonNull
    public final TextView mApplies;

    @NonNull
    public final TextView mLastRestart;

    @NonNull
    public final TextView mOnDutyTomorrow;

    @NonNull
    public final LinearLayout mPreviousDays;

    @NonNull
    public final LinearLayout mReclaimDays;

    /**
     * Binding of an included margin_separator layout, not a View; mTotalSeparator below is a
     * second, separate binding of the same layout.
     */
    @NonNull
    public final MarginSeparatorBinding mReclaimSeparator;

    @NonNull
    public final ProgressBar mSpinner;

    @NonNull
    public final MarginSeparatorBinding mTotalSeparator;

    @NonNull
    public final LinearLayout mTotals;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Each argument is assigned unchanged to its field; _localFieldCount goes to ViewDataBinding
     * as the number of observed fields.
     */
    public ActivityRecapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView mApplies, TextView mLastRestart, TextView mOnDutyTomorrow,
            LinearLayout mPreviousDays, LinearLayout mReclaimDays,
            MarginSeparatorBinding mReclaimSeparator, ProgressBar mSpinner,
            MarginSeparatorBinding mTotalSeparator, LinearLayout mTotals, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mApplies = mApplies;
        this.mLastRestart = mLastRestart;
        this.mOnDutyTomorrow = mOnDutyTomorrow;
        this.mPreviousDays = mPreviousDays;
        this.mReclaimDays = mReclaimDays;
        this.mReclaimSeparator = mReclaimSeparator;
        this.mSpinner = mSpinner;
        this.mTotalSeparator = mTotalSeparator;
        this.mTotals = mTotals;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityRecapBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with DataBindingUtil's default component, no parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRecapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params, and attachToRoot decides whether the view is added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRecapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_recap and returns its binding, narrowed by
        // the type argument.
        return ViewDataBinding.<ActivityRecapBinding>inflateInternal(inflater, R.layout.activity_recap, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityRecapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with root null and attachToRoot false.
        return ViewDataBinding.<ActivityRecapBinding>inflateInternal(inflater, R.layout.activity_recap, null, false, component);
    }

    public static ActivityRecapBinding bind(@NonNull View view) {
        // Wraps an already inflated recap view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecapBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this layout on view and narrows it to
        // ActivityRecapBinding.
        return (ActivityRecapBinding)bind(component, view, R.layout.activity_recap);
    }
}
