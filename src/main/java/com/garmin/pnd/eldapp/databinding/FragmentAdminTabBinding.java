/*
 * Exposes the three id-bearing views of fragment_admin_tab as non-null fields: the
 * CoordinatorLayout, the FrameLayout mErrorBanner and the LinearLayout mList. Unlike the other
 * bindings here, the root view is itself a public field. The inflate and bind overloads create or
 * wrap the layout, and the short forms pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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
 * Binding for fragment_admin_tab: the banner container and the list of profile rows.
 */
public abstract class FragmentAdminTabBinding extends ViewDataBinding {

    /**
     * This is the layout root, the same view getRoot() returns, because the subclass fills it from
     * slot 0.
     */
    @NonNull
    public final CoordinatorLayout mCoordinator;

    @NonNull
    public final FrameLayout mErrorBanner;

    @NonNull
    public final LinearLayout mList;

    /**
     * The three views are all of different types, so a misordered call does not compile.
     */
    public FragmentAdminTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CoordinatorLayout mCoordinator, FrameLayout mErrorBanner, LinearLayout mList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCoordinator = mCoordinator;
        this.mErrorBanner = mErrorBanner;
        this.mList = mList;
    }

    /**
     * Inflates detached with the default component; whoever uses the binding adds getRoot() to a
     * container.
     */
    @NonNull
    public static FragmentAdminTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAdminTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null parent means the coordinator's XML layout attributes are not applied as layout
        // parameters.
        return ViewDataBinding.<FragmentAdminTabBinding>inflateInternal(inflater, R.layout.fragment_admin_tab, null, false, _bindingComponent);
    }

    /**
     * A non-null root resolves the coordinator's layout attributes against that parent even if
     * attachToRoot is false.
     */
    @NonNull
    public static FragmentAdminTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentAdminTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // All inflate paths load R.layout.fragment_admin_tab.
        return ViewDataBinding.<FragmentAdminTabBinding>inflateInternal(inflater, R.layout.fragment_admin_tab, root, attachToRoot, _bindingComponent);
    }

    /**
     * Wraps an already inflated fragment_admin_tab tree.
     */
    public static FragmentAdminTabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAdminTabBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast relies on bind resolving the binding for R.layout.fragment_admin_tab.
        return (FragmentAdminTabBinding)bind(_bindingComponent, view, R.layout.fragment_admin_tab);
    }
}
