/*
 * Holds final references to the views of the activity_rods_view layout that callers use: spinners,
 * buttons, text and date inputs with their TextInputLayouts, TextViews, two divider Views, and the
 * bindings of an included toolbar and violation banner. The static inflate and bind methods all
 * route into ViewDataBinding with R.layout.activity_rods_view. The subclass constructor hands each
 * view to the constructor here in a fixed parameter order.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityRodsViewBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText mAnnotation;

  @NonNull
  public final TextView mAnnotationLabel;

  @NonNull
  public final TextInputLayout mAnnotationLayout;

  @NonNull
  public final LinearLayout mApprovalButtons;

  @NonNull
  public final Button mApprove;

  @NonNull
  public final TextView mCoDriver;

  @NonNull
  public final TextView mCoDriverTitle;

  @NonNull
  public final Button mDecline;

  @NonNull
  public final TextView mDriver;

  @NonNull
  public final Spinner mDriverList;

  @NonNull
  public final TextView mDriverTitle;

  @NonNull
  public final View mDrivingDivider;

  @NonNull
  public final Spinner mDutyStatusList;

  /**
   * mStartDate and mEndDate are plain EditText, while each time field is a TextInputEditText
   * paired with its own TextInputLayout field.
   */
  @NonNull
  public final EditText mEndDate;

  @NonNull
  public final TextInputEditText mEndTime;

  @NonNull
  public final TextInputLayout mEndTimeLayout;

  @NonNull
  public final TextView mEngineHours;

  @NonNull
  public final TextInputEditText mLocation;

  @NonNull
  public final TextView mLocationLabel;

  @NonNull
  public final TextInputLayout mLocationLayout;

  @NonNull
  public final View mNonDrivingDivider;

  @NonNull
  public final TextView mOdometer;

  @NonNull
  public final TextView mOrigin;

  @NonNull
  public final EditText mStartDate;

  @NonNull
  public final TextInputEditText mStartTime;

  @NonNull
  public final TextInputLayout mStartTimeLayout;

  @NonNull
  public final ImageButton mSwapDrivers;

  @NonNull
  public final TextView mTotalDistance;

  @NonNull
  public final TextView mTotalTime;

  /**
   * Included layouts are exposed as their own binding objects rather than as views, so their inner
   * views are reached through these.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViolationBannerBinding violationBanner;

  /**
   * Parameters follow field-name order, not layout order. Many of them share a type, so two
   * swapped views would still compile, and each must be passed in exactly this position.
   */
  public ActivityRodsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText mAnnotation, TextView mAnnotationLabel, TextInputLayout mAnnotationLayout,
      LinearLayout mApprovalButtons, Button mApprove, TextView mCoDriver, TextView mCoDriverTitle,
      Button mDecline, TextView mDriver, Spinner mDriverList, TextView mDriverTitle,
      View mDrivingDivider, Spinner mDutyStatusList, EditText mEndDate, TextInputEditText mEndTime,
      TextInputLayout mEndTimeLayout, TextView mEngineHours, TextInputEditText mLocation,
      TextView mLocationLabel, TextInputLayout mLocationLayout, View mNonDrivingDivider,
      TextView mOdometer, TextView mOrigin, EditText mStartDate, TextInputEditText mStartTime,
      TextInputLayout mStartTimeLayout, ImageButton mSwapDrivers, TextView mTotalDistance,
      TextView mTotalTime, ToolbarBinding toolbar, ViolationBannerBinding violationBanner) {
    // _localFieldCount is the number of observed child fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.mAnnotation = mAnnotation;
    this.mAnnotationLabel = mAnnotationLabel;
    this.mAnnotationLayout = mAnnotationLayout;
    this.mApprovalButtons = mApprovalButtons;
    this.mApprove = mApprove;
    this.mCoDriver = mCoDriver;
    this.mCoDriverTitle = mCoDriverTitle;
    this.mDecline = mDecline;
    this.mDriver = mDriver;
    this.mDriverList = mDriverList;
    this.mDriverTitle = mDriverTitle;
    this.mDrivingDivider = mDrivingDivider;
    this.mDutyStatusList = mDutyStatusList;
    this.mEndDate = mEndDate;
    this.mEndTime = mEndTime;
    this.mEndTimeLayout = mEndTimeLayout;
    this.mEngineHours = mEngineHours;
    this.mLocation = mLocation;
    this.mLocationLabel = mLocationLabel;
    this.mLocationLayout = mLocationLayout;
    this.mNonDrivingDivider = mNonDrivingDivider;
    this.mOdometer = mOdometer;
    this.mOrigin = mOrigin;
    this.mStartDate = mStartDate;
    this.mStartTime = mStartTime;
    this.mStartTimeLayout = mStartTimeLayout;
    this.mSwapDrivers = mSwapDrivers;
    this.mTotalDistance = mTotalDistance;
    this.mTotalTime = mTotalTime;
    this.toolbar = toolbar;
    this.violationBanner = violationBanner;
  }

  @NonNull
  public static ActivityRodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRodsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root is not added to any
    // ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRodsViewBinding>inflateInternal(inflater, R.layout.activity_rods_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityRodsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to its root; with
    // attachToRoot true that root is added to root.
    return ViewDataBinding.<ActivityRodsViewBinding>inflateInternal(inflater, R.layout.activity_rods_view, root, attachToRoot, component);
  }

  public static ActivityRodsViewBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRodsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_rods_view, the layout id
    // passed to bind.
    return (ActivityRodsViewBinding)bind(component, view, R.layout.activity_rods_view);
  }
}
