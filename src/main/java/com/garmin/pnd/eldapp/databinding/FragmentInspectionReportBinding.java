/*
 * Gives typed access to the single WebView of fragment_inspection_report and offers static
 * factories that inflate that layout or wrap a view inflated from it. Every inflate path ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind path ends in
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is filled in when no component is
 * given.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Typed handles to the views of R.layout.fragment_inspection_report.
 */
public abstract class FragmentInspectionReportBinding extends ViewDataBinding {
    @NonNull
    public final WebView mReportView;

    /**
     * The WebView comes from the subclass, which finds it in the mapped tree. The field is final
     * and stays fixed for the binding's life.
     */
    public FragmentInspectionReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
            WebView mReportView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mReportView = mReportView;
    }

    @NonNull
    public static FragmentInspectionReportBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInspectionReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentInspectionReportBinding>inflateInternal(inflater, R.layout.fragment_inspection_report, null, false, component);
    }

    @NonNull
    public static FragmentInspectionReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params; true also adds the tree to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentInspectionReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentInspectionReportBinding>inflateInternal(inflater, R.layout.fragment_inspection_report, root, attachToRoot, component);
    }

    public static FragmentInspectionReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentInspectionReportBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id, so the view must be the root of a
        // fragment_inspection_report tree.
        return (FragmentInspectionReportBinding)bind(component, view, R.layout.fragment_inspection_report);
    }
}
