/*
 * Gives typed access to the views of activity_send_inspection_usb: a PasswordEntry from this app's
 * accounts package, a Button, a ProgressBar and the included toolbar binding. References are set
 * once in the constructor and never reassigned. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.activity_send_inspection_usb. The overloads without a component
 * parameter supply DataBindingUtil's default one and call the overloads marked @Deprecated.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.accounts.PasswordEntry;

public abstract class ActivitySendInspectionUsbBinding extends ViewDataBinding {
  @NonNull
  public final PasswordEntry mPassword;

  @NonNull
  public final Button mSendReport;

  @NonNull
  public final ProgressBar mSpinner;

  /**
   * This is the binding of the included toolbar layout, not a View.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Stores each reference as passed. _localFieldCount goes straight to ViewDataBinding.
   */
  public ActivitySendInspectionUsbBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PasswordEntry mPassword, Button mSendReport, ProgressBar mSpinner,
      ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mPassword = mPassword;
    this.mSendReport = mSendReport;
    this.mSpinner = mSpinner;
    this.toolbar = toolbar;
  }

  /**
   * A non-null root supplies layout parameters. The hierarchy is added to it only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivitySendInspectionUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * There is no parent, so the returned root is unattached and has no container layout parameters.
   */
  @NonNull
  public static ActivitySendInspectionUsbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySendInspectionUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_send_inspection_usb under the given parent and returns the
    // binding made for it.
    return ViewDataBinding.<ActivitySendInspectionUsbBinding>inflateInternal(inflater, R.layout.activity_send_inspection_usb, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySendInspectionUsbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendInspectionUsbBinding>inflateInternal(inflater, R.layout.activity_send_inspection_usb, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout instead of inflating one.
   */
  public static ActivitySendInspectionUsbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendInspectionUsbBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast matches the binding that ViewDataBinding resolves for this layout id.
    return (ActivitySendInspectionUsbBinding)bind(component, view, R.layout.activity_send_inspection_usb);
  }
}
