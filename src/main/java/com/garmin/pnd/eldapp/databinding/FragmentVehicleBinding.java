/*
 * Declares the typed binding for the vehicle layout: five public views (two text inputs, a button,
 * an image and a label) and static factories that inflate or bind the layout. It declares no model
 * variable, so callers read the view fields and wire them directly. Each overload without a
 * component argument passes the DataBindingUtil default component to the overload that takes one.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public abstract class FragmentVehicleBinding extends ViewDataBinding {
  @NonNull
  public final EditText mCmv;

  @NonNull
  public final Button mCreateDvirReport;

  @NonNull
  public final ImageView mHelp;

  @NonNull
  public final TextView mVehicleProfileLabel;

  @NonNull
  public final EditText mVin;

  /**
   * Keeps the views the subclass found in the inflated tree; the local field count is passed to
   * ViewDataBinding.
   */
  public FragmentVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText mCmv, Button mCreateDvirReport, ImageView mHelp, TextView mVehicleProfileLabel,
      EditText mVin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCmv = mCmv;
    this.mCreateDvirReport = mCreateDvirReport;
    this.mHelp = mHelp;
    this.mVehicleProfileLabel = mVehicleProfileLabel;
    this.mVin = mVin;
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * returned view itself.
   */
  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleBinding>inflateInternal(inflater, R.layout.fragment_vehicle, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleBinding>inflateInternal(inflater, R.layout.fragment_vehicle, null, false, component);
  }

  public static FragmentVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the vehicle layout, or the cast to this binding type fails.
    return (FragmentVehicleBinding)bind(component, view, R.layout.fragment_vehicle);
  }
}
