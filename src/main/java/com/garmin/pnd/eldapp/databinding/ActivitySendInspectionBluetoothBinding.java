/*
 * Binding for activity_send_inspection_bluetooth; its only exposed member is the included toolbar
 * binding. The inflate overloads and bind(View) without a component parameter add the default
 * component and call the overloads marked @Deprecated. Those overloads pass
 * R.layout.activity_send_inspection_bluetooth to ViewDataBinding.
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

public abstract class ActivitySendInspectionBluetoothBinding extends ViewDataBinding {
  /**
   * This is the binding of the included toolbar layout. No other view of this layout is exposed as
   * a field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  public ActivitySendInspectionBluetoothBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySendInspectionBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySendInspectionBluetoothBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySendInspectionBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_send_inspection_bluetooth under root, attaching it only if attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<ActivitySendInspectionBluetoothBinding>inflateInternal(inflater, R.layout.activity_send_inspection_bluetooth, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivitySendInspectionBluetoothBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySendInspectionBluetoothBinding>inflateInternal(inflater, R.layout.activity_send_inspection_bluetooth, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout using the default component, without inflating
   * anything.
   */
  public static ActivitySendInspectionBluetoothBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendInspectionBluetoothBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySendInspectionBluetoothBinding)bind(component, view, R.layout.activity_send_inspection_bluetooth);
  }
}
