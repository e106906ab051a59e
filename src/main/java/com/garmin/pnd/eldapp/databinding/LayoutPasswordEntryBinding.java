/*
 * Holds the eight views of the password-entry layout: a create title with a password field and
 * hint, and a confirm title with a retype container and a second password field. The constructor
 * stores the views passed by the Impl, and callers reach them through the inflate and bind
 * factories. Each non-deprecated factory supplies DataBindingUtil's default component and defers
 * to a deprecated one. That deprecated factory names R.layout.layout_password_entry and casts the
 * library's result.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutPasswordEntryBinding extends ViewDataBinding {
  @NonNull
  public final TextView mConfirmTitle;

  @NonNull
  public final TextView mCreateTitle;

  @NonNull
  public final TextView mHint;

  @NonNull
  public final TextInputEditText mPasswordText;

  @NonNull
  public final TextInputLayout mPasswordTextLayout;

  @NonNull
  public final LinearLayout mRetypeLayout;

  @NonNull
  public final TextInputEditText mRetypePassword;

  @NonNull
  public final TextInputLayout mRetypePasswordTextLayout;

  /**
   * Parameters arrive in alphabetical field order, not layout order, and the Impl reorders its
   * slots to match; for example, mConfirmTitle is bindings[5].
   */
  public LayoutPasswordEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mConfirmTitle, TextView mCreateTitle, TextView mHint,
      TextInputEditText mPasswordText, TextInputLayout mPasswordTextLayout,
      LinearLayout mRetypeLayout, TextInputEditText mRetypePassword,
      TextInputLayout mRetypePasswordTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mConfirmTitle = mConfirmTitle;
    this.mCreateTitle = mCreateTitle;
    this.mHint = mHint;
    this.mPasswordText = mPasswordText;
    this.mPasswordTextLayout = mPasswordTextLayout;
    this.mRetypeLayout = mRetypeLayout;
    this.mRetypePassword = mRetypePassword;
    this.mRetypePasswordTextLayout = mRetypePasswordTextLayout;
  }

  @NonNull
  public static LayoutPasswordEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPasswordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return (LayoutPasswordEntryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_password_entry, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutPasswordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPasswordEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The two deprecated inflate overloads are the ones that call the library, and the other
    // inflate methods end up here or in the two-argument one.
    return (LayoutPasswordEntryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_password_entry, root, attachToRoot, bindingComponent);
  }

  public static LayoutPasswordEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPasswordEntryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an existing view instead of inflating one and casts the result to this abstract type.
    return (LayoutPasswordEntryBinding)bind(bindingComponent, view, R.layout.layout_password_entry);
  }
}
