/*
 * Gives code typed access to the views of activity_add_record_view: four TextInputEditText fields,
 * four TextInputLayout fields, the driver name text, the duty status spinner and the included
 * toolbar's binding. The fields are final and are set once by the constructor, which a concrete
 * subclass calls with the views it found. The static inflate and bind overloads are the ways to
 * get an instance, and each form without a component passes DataBindingUtil.getDefaultComponent()
 * on.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the view references for activity_add_record_view.
 */
public abstract class ActivityAddRecordViewBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText mAnnotation;

  @NonNull
  public final TextInputLayout mAnnotationLayout;

  @NonNull
  public final TextView mDriverName;

  @NonNull
  public final Spinner mDutyStatusList;

  @NonNull
  public final TextInputEditText mEndTime;

  @NonNull
  public final TextInputLayout mEndTimeLayout;

  @NonNull
  public final TextInputEditText mLocation;

  @NonNull
  public final TextInputLayout mLocationLayout;

  @NonNull
  public final TextInputEditText mStartTime;

  @NonNull
  public final TextInputLayout mStartTimeLayout;

  /**
   * The toolbar is held as its own binding, not as a view, so its views are reached through that
   * binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Views are taken in the same order as the field declarations. Because several share a type
   * (four TextInputEditText, four TextInputLayout), swapping two of them still compiles, so a
   * caller must keep this exact order.
   */
  public ActivityAddRecordViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText mAnnotation, TextInputLayout mAnnotationLayout, TextView mDriverName, Spinner mDutyStatusList, TextInputEditText mEndTime, TextInputLayout mEndTimeLayout, TextInputEditText mLocation, TextInputLayout mLocationLayout, TextInputEditText mStartTime, TextInputLayout mStartTimeLayout, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAnnotation = mAnnotation;
    this.mAnnotationLayout = mAnnotationLayout;
    this.mDriverName = mDriverName;
    this.mDutyStatusList = mDutyStatusList;
    this.mEndTime = mEndTime;
    this.mEndTimeLayout = mEndTimeLayout;
    this.mLocation = mLocation;
    this.mLocationLayout = mLocationLayout;
    this.mStartTime = mStartTime;
    this.mStartTimeLayout = mStartTimeLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAddRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated on its own and returned
    // unattached.
    return ViewDataBinding.<ActivityAddRecordViewBinding>inflateInternal(inflater, R.layout.activity_add_record_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAddRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddRecordViewBinding>inflateInternal(inflater, R.layout.activity_add_record_view, root, attachToRoot, component);
  }

  public static ActivityAddRecordViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddRecordViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_add_record_view, and the result is cast to this type.
    return (ActivityAddRecordViewBinding)bind(component, view, R.layout.activity_add_record_view);
  }
}
