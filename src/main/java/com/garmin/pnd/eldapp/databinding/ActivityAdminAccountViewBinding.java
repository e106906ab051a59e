/*
 * Exposes the toolbar include, the fragment container and the bottom navigation bar of
 * activity_admin_account_view as public final fields, set once by the constructor. The static
 * inflate and bind overloads are the entry points: those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hand
 * R.layout.activity_admin_account_view to ViewDataBinding. A subclass supplies the views from the
 * inflated hierarchy.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_admin_account_view: toolbar, the tab container and the bottom bar.
 */
public abstract class ActivityAdminAccountViewBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView mBottomBar;

    @NonNull
    public final FrameLayout mFragmentContainer;

    /**
     * Binding of the included toolbar layout rather than a plain View, so the toolbar's own views
     * are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * _localFieldCount is the number of observed fields the superclass tracks;
     * ActivityAdminAccountViewBindingImpl passes 1, for the toolbar.
     */
    public ActivityAdminAccountViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView mBottomBar, FrameLayout mFragmentContainer,
            ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mBottomBar = mBottomBar;
        this.mFragmentContainer = mFragmentContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityAdminAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAdminAccountViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // With no parent, the layout is inflated with a null root and is not attached.
        return ViewDataBinding.<ActivityAdminAccountViewBinding>inflateInternal(inflater, R.layout.activity_admin_account_view, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityAdminAccountViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAdminAccountViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false root only
        // supplies the layout parameters.
        return ViewDataBinding.<ActivityAdminAccountViewBinding>inflateInternal(inflater, R.layout.activity_admin_account_view, root, attachToRoot, _bindingComponent);
    }

    public static ActivityAdminAccountViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAdminAccountViewBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast is needed because ViewDataBinding's bind returns the general ViewDataBinding
        // type.
        return (ActivityAdminAccountViewBinding)bind(_bindingComponent, view, R.layout.activity_admin_account_view);
    }
}
