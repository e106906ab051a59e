/*
 * Gives typed access to the views of activity_create_password: a license text field and its
 * layout, a PasswordEntry, a save button and the included toolbar. A binding is created by
 * inflating that layout or by binding to an existing view. All overloads pass
 * R.layout.activity_create_password to ViewDataBinding's inflateInternal or its static bind. The
 * variants without a component argument use DataBindingUtil's default component. The subclass does
 * the view lookup and passes the results to the constructor, which fixes them in final fields.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityCreatePasswordBinding extends ViewDataBinding {

    @NonNull
    public final TextInputEditText mLicense;

    @NonNull
    public final TextInputLayout mLicenseLayout;

    /**
     * Declared as the PasswordEntry class itself, so callers can use that view's own methods
     * without a cast.
     */
    @NonNull
    public final PasswordEntry mPassword;

    @NonNull
    public final Button mSave;

    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * The parameter order here decides how the subclass must order its casts. Changing it means
     * changing the super call in the subclass too.
     */
    public ActivityCreatePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText mLicense, TextInputLayout mLicenseLayout, PasswordEntry mPassword, Button mSave,
            ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLicense = mLicense;
        this.mLicenseLayout = mLicenseLayout;
        this.mPassword = mPassword;
        this.mSave = mSave;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Inflates without a parent, so the returned root is not attached and has no
        // parent-derived layout params.
        return (ActivityCreatePasswordBinding) ViewDataBinding.<ActivityCreatePasswordBinding>inflateInternal(inflater, R.layout.activity_create_password, null, false, _bindingComponent);
    }

    @NonNull
    public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The same deprecated component-taking form as the other overload, with the parent and
     * attachToRoot passed through unchanged.
     */
    @Deprecated
    @NonNull
    public static ActivityCreatePasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ActivityCreatePasswordBinding) ViewDataBinding.<ActivityCreatePasswordBinding>inflateInternal(inflater, R.layout.activity_create_password, root, attachToRoot, _bindingComponent);
    }

    public static ActivityCreatePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCreatePasswordBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // Lookup goes by layout id. The cast succeeds only when view is the root of an inflated
        // activity_create_password.
        return (ActivityCreatePasswordBinding)bind(_bindingComponent, view, R.layout.activity_create_password);
    }
}
