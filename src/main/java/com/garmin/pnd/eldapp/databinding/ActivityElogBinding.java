/*
 * Gives typed access to the elog screen's nine TextViews and the included toolbar's binding. The
 * static inflate and bind overloads all end in inflateInternal or bind with the activity_elog
 * layout id. The overloads without a component fall back to DataBindingUtil's default.
 * ActivityElogBindingImpl supplies the views through the constructor.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Binding for activity_elog: the adapter identity and connection texts and the live vehicle values.
 */
public abstract class ActivityElogBinding extends ViewDataBinding {
  /**
   * The binding writes no text into any of these views; their contents are whatever callers set.
   */
  @NonNull
  public final TextView mCmv;

  @NonNull
  public final TextView mConnectionStatus;

  @NonNull
  public final TextView mCurrentSpeed;

  @NonNull
  public final TextView mEngineState;

  @NonNull
  public final TextView mFirmwareVersion;

  @NonNull
  public final TextView mSerialNumber;

  @NonNull
  public final TextView mTotalEngineHours;

  @NonNull
  public final TextView mTotalMiles;

  @NonNull
  public final TextView mVin;

  /**
   * A child binding of the included toolbar layout, not a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters are in alphabetical order, not in slot order; the subclass picks each view from its
   * slot. _localFieldCount sizes the base class's observer table.
   */
  public ActivityElogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mCmv, TextView mConnectionStatus, TextView mCurrentSpeed, TextView mEngineState,
      TextView mFirmwareVersion, TextView mSerialNumber, TextView mTotalEngineHours,
      TextView mTotalMiles, TextView mVin, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCmv = mCmv;
    this.mConnectionStatus = mConnectionStatus;
    this.mCurrentSpeed = mCurrentSpeed;
    this.mEngineState = mEngineState;
    this.mFirmwareVersion = mFirmwareVersion;
    this.mSerialNumber = mSerialNumber;
    this.mTotalEngineHours = mTotalEngineHours;
    this.mTotalMiles = mTotalMiles;
    this.mVin = mVin;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityElogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the layout's root element are not applied.
    return ViewDataBinding.<ActivityElogBinding>inflateInternal(inflater, R.layout.activity_elog, null, false, component);
  }

  @NonNull
  public static ActivityElogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityElogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is also added to root.
    return ViewDataBinding.<ActivityElogBinding>inflateInternal(inflater, R.layout.activity_elog, root, attachToRoot, component);
  }

  public static ActivityElogBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityElogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_elog.
    return (ActivityElogBinding)bind(component, view, R.layout.activity_elog);
  }
}
