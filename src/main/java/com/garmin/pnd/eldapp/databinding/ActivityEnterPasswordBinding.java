/*
 * Gives callers typed, final references to the password screen's two buttons, its PasswordEntry
 * field and the included toolbar's own binding. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_enter_password. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent(). The subclass that
 * maps the inflated views supplies the field values through the constructor.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.accounts.PasswordEntry;

/**
 * Binding for activity_enter_password, shared by the driver and the administrator login.
 */
public abstract class ActivityEnterPasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button mForgot;

    @NonNull
    public final Button mLogin;

    @NonNull
    public final PasswordEntry mPassword;

    /**
     * This is the child binding of the included toolbar layout, not a view, so the toolbar's views
     * are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * _localFieldCount sizes the parent's table of observed fields, and the password Impl passes
     * 1. The views come in parameter order, not in the layout's slot order.
     */
    public ActivityEnterPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button mForgot, Button mLogin, PasswordEntry mPassword, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mForgot = mForgot;
        this.mLogin = mLogin;
        this.mPassword = mPassword;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null root with attachToRoot false returns a detached tree, so the root gets no
        // LayoutParams from its XML until it is added to a parent.
        return ViewDataBinding.<ActivityEnterPasswordBinding>inflateInternal(inflater, R.layout.activity_enter_password, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // With attachToRoot true the tree is added to root during inflation; with false, root is
        // used only to build LayoutParams.
        return ViewDataBinding.<ActivityEnterPasswordBinding>inflateInternal(inflater, R.layout.activity_enter_password, root, attachToRoot, _bindingComponent);
    }

    public static ActivityEnterPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEnterPasswordBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Maps a tree that is already inflated instead of inflating one, and casts the result to
        // this type.
        return (ActivityEnterPasswordBinding)bind(_bindingComponent, view, R.layout.activity_enter_password);
    }
}
