/*
 * Exposes the account list, the coordinator and the error banner container from activity_main as
 * final typed fields. The inflate overloads create that layout via inflateInternal, and the bind
 * overloads wrap a view already inflated from it. The short forms fill in the default component.
 * The subclass constructor sets the fields once from its mapped slots.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Binding for activity_main, the account list. Both orientations hold the same views, so one
 * base class serves the portrait and the landscape Impl.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout mAccountsList;

    @NonNull
    public final CoordinatorLayout mCoordinator;

    @NonNull
    public final FrameLayout mErrorBanner;

    /**
     * The argument order is list, coordinator, banner, which is not the slot order (2, 0, 1) that
     * the Impl reads them from.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout mAccountsList, CoordinatorLayout mCoordinator, FrameLayout mErrorBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mAccountsList = mAccountsList;
        this.mCoordinator = mCoordinator;
        this.mErrorBanner = mErrorBanner;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A detached inflate with no parent.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form of the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // root, if given, supplies layout params, and attachToRoot decides whether the view is
        // added to it.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, _bindingComponent);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // For this cast to hold, view must be an activity_main root.
        return (ActivityMainBinding)bind(_bindingComponent, view, R.layout.activity_main);
    }
}
