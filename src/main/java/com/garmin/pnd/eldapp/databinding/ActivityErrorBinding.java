/*
 * Exposes typed fields for the error screen's title, description, error-data text, two buttons and
 * root coordinator, which the subclass that maps the inflated views fills in. Each inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_error. The
 * overloads that omit a component use DataBindingUtil.getDefaultComponent(). The resource system
 * picks the portrait or landscape file behind the same layout id.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Binding for activity_error, in its portrait and landscape forms. mCoordinator is the root and
 * anchors Snackbars.
 */
public abstract class ActivityErrorBinding extends ViewDataBinding {
  /**
   * This is the same view as getRoot(), because the Impl passes slot 0 here.
   */
  @NonNull
  public final CoordinatorLayout mCoordinator;

  @NonNull
  public final TextView mDescription;

  @NonNull
  public final TextView mErrorData;

  @NonNull
  public final Button mNonCompliance;

  @NonNull
  public final Button mOption1;

  @NonNull
  public final TextView mTitle;

  /**
   * Parameters follow the order of the field names, so the Impl passes slots 0, 2, 3, 5, 4 and 1
   * to match.
   */
  public ActivityErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout mCoordinator, TextView mDescription, TextView mErrorData,
      Button mNonCompliance, Button mOption1, TextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCoordinator = mCoordinator;
    this.mDescription = mDescription;
    this.mErrorData = mErrorData;
    this.mNonCompliance = mNonCompliance;
    this.mOption1 = mOption1;
    this.mTitle = mTitle;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the root's layout_* attributes produce no LayoutParams until the tree
    // is attached.
    return ViewDataBinding.<ActivityErrorBinding>inflateInternal(inflater, R.layout.activity_error, null, false, component);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root during inflation; false uses root only to build
    // LayoutParams.
    return ViewDataBinding.<ActivityErrorBinding>inflateInternal(inflater, R.layout.activity_error, root, attachToRoot, component);
  }

  public static ActivityErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view tree instead of inflating one, and casts the result to this type.
    return (ActivityErrorBinding)bind(component, view, R.layout.activity_error);
  }
}
