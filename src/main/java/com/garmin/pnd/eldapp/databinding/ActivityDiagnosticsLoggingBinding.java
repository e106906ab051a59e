/*
 * Abstract binding for the diagnostics logging screen. It holds the logging SwitchCompat, the
 * mBluetoothText label, four CheckBox fields for engine hours, engine state, vehicle miles and
 * vehicle speed, the send-logs Button and the included toolbar's binding. Screens get an instance
 * from the static inflate or bind factories. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones, which hand layout
 * activity_diagnostics_logging to ViewDataBinding.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Binding for activity_diagnostics_logging: the logging switch, the four channel checkboxes and the
 * send button.
 */
public abstract class ActivityDiagnosticsLoggingBinding extends ViewDataBinding {
  @NonNull
  public final TextView mBluetoothText;

  @NonNull
  public final CheckBox mEngineHoursCheckbox;

  @NonNull
  public final CheckBox mEngineStateCheckbox;

  /**
   * A SwitchCompat from AppCompat rather than the platform Switch, so code reading it needs the
   * AppCompat type.
   */
  @NonNull
  public final SwitchCompat mLoggingSwitch;

  @NonNull
  public final Button mSendLogsButton;

  @NonNull
  public final CheckBox mVehicleMilesCheckbox;

  @NonNull
  public final CheckBox mVehicleSpeedCheckbox;

  /**
   * Binding of the included toolbar, not a view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Receives the views in the order the subclass casts them from its slot array and stores them
   * without checks.
   */
  public ActivityDiagnosticsLoggingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView mBluetoothText, CheckBox mEngineHoursCheckbox,
      CheckBox mEngineStateCheckbox, SwitchCompat mLoggingSwitch, Button mSendLogsButton,
      CheckBox mVehicleMilesCheckbox, CheckBox mVehicleSpeedCheckbox, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mBluetoothText = mBluetoothText;
    this.mEngineHoursCheckbox = mEngineHoursCheckbox;
    this.mEngineStateCheckbox = mEngineStateCheckbox;
    this.mLoggingSwitch = mLoggingSwitch;
    this.mSendLogsButton = mSendLogsButton;
    this.mVehicleMilesCheckbox = mVehicleMilesCheckbox;
    this.mVehicleSpeedCheckbox = mVehicleSpeedCheckbox;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDiagnosticsLoggingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiagnosticsLoggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached, without parent layout
    // parameters.
    return ViewDataBinding.<ActivityDiagnosticsLoggingBinding>inflateInternal(inflater, R.layout.activity_diagnostics_logging, null, false, component);
  }

  @NonNull
  public static ActivityDiagnosticsLoggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiagnosticsLoggingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only lends its
    // layout parameters.
    return ViewDataBinding.<ActivityDiagnosticsLoggingBinding>inflateInternal(inflater, R.layout.activity_diagnostics_logging, root, attachToRoot, component);
  }

  public static ActivityDiagnosticsLoggingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiagnosticsLoggingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_diagnostics_logging
    // layout.
    return (ActivityDiagnosticsLoggingBinding)bind(component, view, R.layout.activity_diagnostics_logging);
  }
}
