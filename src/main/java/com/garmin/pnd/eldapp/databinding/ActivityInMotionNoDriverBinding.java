/*
 * Declares no view fields, so callers get only the root through getRoot() plus the binding
 * machinery. The inflate overloads feed R.layout.activity_in_motion_no_driver to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for activity_in_motion_no_driver, a screen with no views the code reads.
 */
public abstract class ActivityInMotionNoDriverBinding extends ViewDataBinding {
  /**
   * Takes only the parent's arguments; the Impl passes a local field count of 0.
   */
  public ActivityInMotionNoDriverBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityInMotionNoDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInMotionNoDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the tree detached, and its root gets no
    // LayoutParams from the XML.
    return ViewDataBinding.<ActivityInMotionNoDriverBinding>inflateInternal(inflater, R.layout.activity_in_motion_no_driver, null, false, component);
  }

  @NonNull
  public static ActivityInMotionNoDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInMotionNoDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root during inflation; false uses root only to build
    // LayoutParams.
    return ViewDataBinding.<ActivityInMotionNoDriverBinding>inflateInternal(inflater, R.layout.activity_in_motion_no_driver, root, attachToRoot, component);
  }

  public static ActivityInMotionNoDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInMotionNoDriverBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that is already inflated and casts the result to this type.
    return (ActivityInMotionNoDriverBinding)bind(component, view, R.layout.activity_in_motion_no_driver);
  }
}
