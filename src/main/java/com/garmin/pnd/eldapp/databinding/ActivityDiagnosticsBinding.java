/*
 * Gives typed access to the views of activity_diagnostics: a LinearLayout list container, a text
 * view for the empty case and the included toolbar. A binding is created by inflating that layout
 * or by binding to an existing view. Every overload calls ViewDataBinding's inflateInternal or its
 * static bind with R.layout.activity_diagnostics. The forms without a component argument use
 * DataBindingUtil's default component. A subclass looks up the views and passes them to the
 * constructor, which keeps them in final fields.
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

public abstract class ActivityDiagnosticsBinding extends ViewDataBinding {

    /**
     * A plain LinearLayout used as a container. Nothing here adds children to it.
     */
    @NonNull
    public final LinearLayout mDiagList;

    @NonNull
    public final TextView mNoneText;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * The parameter order sets how a subclass must pass its looked-up views.
     */
    public ActivityDiagnosticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout mDiagList, TextView mNoneText, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mDiagList = mDiagList;
        this.mNoneText = mNoneText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityDiagnosticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // The root is returned without a parent and unattached.
        return (ActivityDiagnosticsBinding) ViewDataBinding.<ActivityDiagnosticsBinding>inflateInternal(inflater, R.layout.activity_diagnostics, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDiagnosticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The parent and attachToRoot pass straight through to inflateInternal along with the
        // layout id.
        return (ActivityDiagnosticsBinding) ViewDataBinding.<ActivityDiagnosticsBinding>inflateInternal(inflater, R.layout.activity_diagnostics, root, attachToRoot, _bindingComponent);
    }

    public static ActivityDiagnosticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDiagnosticsBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Resolved by layout id, so the cast is valid only when view is the root of an inflated
        // activity_diagnostics.
        return (ActivityDiagnosticsBinding)bind(_bindingComponent, view, R.layout.activity_diagnostics);
    }
}
