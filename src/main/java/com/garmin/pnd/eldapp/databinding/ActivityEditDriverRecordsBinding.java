/*
 * Gives typed access to the driver records screen's views: the add record and date picker buttons,
 * the coordinator root, the mRodsList container, and the included toolbar's binding. Every inflate
 * and bind overload ends in inflateInternal or bind with activity_edit_driver_records. The
 * overloads without a component use DataBindingUtil's default.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Holds the view references for activity_edit_driver_records.
 */
public abstract class ActivityEditDriverRecordsBinding extends ViewDataBinding {
  @NonNull
  public final Button mAddRecord;

  /**
   * The layout's root view, taken from slot 0 of the mapped array.
   */
  @NonNull
  public final CoordinatorLayout mCoordinator;

  @NonNull
  public final Button mDatePicker;

  /**
   * A plain LinearLayout, not an adapter-backed list view.
   */
  @NonNull
  public final LinearLayout mRodsList;

  /**
   * A child binding for the included toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Fields are set once here; ActivityEditDriverRecordsBindingImpl passes 1 as _localFieldCount.
   */
  public ActivityEditDriverRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mAddRecord, CoordinatorLayout mCoordinator, Button mDatePicker, LinearLayout mRodsList, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAddRecord = mAddRecord;
    this.mCoordinator = mCoordinator;
    this.mDatePicker = mDatePicker;
    this.mRodsList = mRodsList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityEditDriverRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEditDriverRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditDriverRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root element's layout params are not
    // applied.
    return ViewDataBinding.<ActivityEditDriverRecordsBinding>inflateInternal(inflater, R.layout.activity_edit_driver_records, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEditDriverRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is also added to root.
    return ViewDataBinding.<ActivityEditDriverRecordsBinding>inflateInternal(inflater, R.layout.activity_edit_driver_records, root, attachToRoot, component);
  }

  public static ActivityEditDriverRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditDriverRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_edit_driver_records.
    return (ActivityEditDriverRecordsBinding)bind(component, view, R.layout.activity_edit_driver_records);
  }
}
