/*
 * Gives typed access to activity_loading's single id'd view, the mLoading TextView. The inflate
 * overloads create that layout through inflateInternal, and the bind overloads attach to a view
 * already inflated from it. The short forms use DataBindingUtil's default component.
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
 * Typed handles to the views of R.layout.activity_loading.
 */
public abstract class ActivityLoadingBinding extends ViewDataBinding {
    /**
     * Set once from its mapped slot and not null after construction.
     */
    @NonNull
    public final TextView mLoading;

    public ActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView mLoading) {
        // _localFieldCount is the number of observed objects; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.mLoading = mLoading;
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A detached inflate: no parent and not attached.
        return ViewDataBinding.<ActivityLoadingBinding>inflateInternal(inflater, R.layout.activity_loading, null, false, component);
    }

    @NonNull
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Default-component form of the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // root supplies layout params when present, and attachToRoot decides whether the view is
        // added to it.
        return ViewDataBinding.<ActivityLoadingBinding>inflateInternal(inflater, R.layout.activity_loading, root, attachToRoot, component);
    }

    public static ActivityLoadingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoadingBinding bind(@NonNull View view, @Nullable Object component) {
        // For the cast to hold, view must come from an activity_loading layout.
        return (ActivityLoadingBinding)bind(component, view, R.layout.activity_loading);
    }
}
