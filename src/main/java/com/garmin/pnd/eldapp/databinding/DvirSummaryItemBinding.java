/*
 * Exposes the five id-bearing views of dvir_summary_item as non-null public fields: four TextViews
 * (mTitle, mNumberLabel, mPowerUnit, mNoDefects) and the LinearLayout mDefectList. The static
 * inflate overloads create the layout and return its binding, and the bind overloads wrap an
 * existing view tree. Each short overload passes DataBindingUtil.getDefaultComponent() on to its
 * deprecated counterpart.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Typed handles to the views of R.layout.dvir_summary_item.
 */
public abstract class DvirSummaryItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mDefectList;

    @NonNull
    public final TextView mNoDefects;

    @NonNull
    public final TextView mNumberLabel;

    @NonNull
    public final TextView mPowerUnit;

    @NonNull
    public final TextView mTitle;

    /**
     * The views come in alphabetical field order. All of them except mDefectList are TextViews, so
     * swapping two TextView arguments still compiles but assigns the wrong views to the fields.
     */
    public DvirSummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout mDefectList, TextView mNoDefects, TextView mNumberLabel,
            TextView mPowerUnit, TextView mTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mDefectList = mDefectList;
        this.mNoDefects = mNoDefects;
        this.mNumberLabel = mNumberLabel;
        this.mPowerUnit = mPowerUnit;
        this.mTitle = mTitle;
    }

    /**
     * Detached inflate with the default component; the caller adds getRoot() to a parent.
     */
    @NonNull
    public static DvirSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DvirSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root gets no layout parameters from its
        // XML attributes.
        return ViewDataBinding.<DvirSummaryItemBinding>inflateInternal(inflater, R.layout.dvir_summary_item, null, false, component);
    }

    /**
     * A non-null root lets the item's layout attributes be resolved against that parent even when
     * attachToRoot is false.
     */
    @NonNull
    public static DvirSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DvirSummaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DvirSummaryItemBinding>inflateInternal(inflater, R.layout.dvir_summary_item, root, attachToRoot, component);
    }

    /**
     * Wraps an existing dvir_summary_item tree rather than inflating a new one.
     */
    public static DvirSummaryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DvirSummaryItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind resolving the binding for R.layout.dvir_summary_item.
        return (DvirSummaryItemBinding)bind(component, view, R.layout.dvir_summary_item);
    }
}
