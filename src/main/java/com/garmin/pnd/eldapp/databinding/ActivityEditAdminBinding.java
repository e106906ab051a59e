/*
 * Gives typed access to the admin edit form's views: three text inputs, each paired with its
 * TextInputLayout wrapper, plus the binding of the included toolbar. Every static inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with the activity_edit_admin layout
 * id. The overloads without a component argument fill in DataBindingUtil's default component.
 * ActivityEditAdminBindingImpl supplies the actual views through the constructor.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for activity_edit_admin: the administrator's names and username.
 */
public abstract class ActivityEditAdminBinding extends ViewDataBinding {

    /**
     * The editable text itself; hint and error display belong to the separate wrapper view in
     * mFirstNameLayout, so each input has two handles.
     */
    @NonNull
    public final TextInputEditText mFirstName;

    @NonNull
    public final TextInputLayout mFirstNameLayout;

    @NonNull
    public final TextInputEditText mLastName;

    @NonNull
    public final TextInputLayout mLastNameLayout;

    @NonNull
    public final TextInputEditText mUsername;

    @NonNull
    public final TextInputLayout mUsernameLayout;

    /**
     * A child binding rather than a plain view, so the toolbar's own views are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Each field is final and set only here; _localFieldCount goes to the base class, which sizes
     * its table of observed fields from it.
     */
    public ActivityEditAdminBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText mFirstName, TextInputLayout mFirstNameLayout,
            TextInputEditText mLastName, TextInputLayout mLastNameLayout,
            TextInputEditText mUsername, TextInputLayout mUsernameLayout, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFirstName = mFirstName;
        this.mFirstNameLayout = mFirstNameLayout;
        this.mLastName = mLastName;
        this.mLastNameLayout = mLastNameLayout;
        this.mUsername = mUsername;
        this.mUsernameLayout = mUsernameLayout;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityEditAdminBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the layout params of the layout's root element are not
        // applied; this is the same as passing null and false to the four-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditAdminBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Passes null for the parent and false for attaching; the given component is handed
        // through unchanged.
        return ViewDataBinding.<ActivityEditAdminBinding>inflateInternal(inflater, R.layout.activity_edit_admin, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityEditAdminBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form below with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityEditAdminBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // When attachToRoot is true the inflated layout is also added to root; the binding still
        // describes the layout's own views.
        return ViewDataBinding.<ActivityEditAdminBinding>inflateInternal(inflater, R.layout.activity_edit_admin, root, attachToRoot, _bindingComponent);
    }

    public static ActivityEditAdminBinding bind(@NonNull View view) {
        // Binds an already inflated view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityEditAdminBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The cast assumes the view was inflated from activity_edit_admin.
        return (ActivityEditAdminBinding)bind(_bindingComponent, view, R.layout.activity_edit_admin);
    }
}
