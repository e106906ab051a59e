/*
 * Typed binding for R.layout.pop_up_inspection_help, which exposes no views beyond the root that
 * ViewDataBinding keeps. Its members only provide ways to obtain the binding. Inflate creates a
 * new view tree from the layout, and bind wraps a tree that already exists. Each overload without
 * a component forwards DataBindingUtil's default component to the deprecated overload that takes
 * one.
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
 * Typed handles to the views of R.layout.pop_up_inspection_help.
 */
public abstract class PopUpInspectionHelpBinding extends ViewDataBinding {
    /**
     * There are no view parameters because the layout has no id'd views. Callers reach the content
     * through getRoot().
     */
    public PopUpInspectionHelpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PopUpInspectionHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpInspectionHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates the tree detached, with a null parent and attachToRoot false.
        return ViewDataBinding.<PopUpInspectionHelpBinding>inflateInternal(inflater, R.layout.pop_up_inspection_help, null, false, component);
    }

    @NonNull
    public static PopUpInspectionHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The caller's attachToRoot choice is kept. Only the component is filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PopUpInspectionHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PopUpInspectionHelpBinding>inflateInternal(inflater, R.layout.pop_up_inspection_help, root, attachToRoot, component);
    }

    public static PopUpInspectionHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopUpInspectionHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding for this layout id, so the view should be that layout's root.
        return (PopUpInspectionHelpBinding)bind(component, view, R.layout.pop_up_inspection_help);
    }
}
