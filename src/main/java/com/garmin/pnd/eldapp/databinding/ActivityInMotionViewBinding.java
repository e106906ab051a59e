/*
 * Gives final references to a FrameLayout container and to the binding of the included in-motion
 * toolbar; the subclass that maps the inflated tree sets both. Each inflate and bind overload
 * passes R.layout.activity_in_motion_view to ViewDataBinding.inflateInternal or bind.
 * DataBindingUtil.getDefaultComponent() is used when no component is given.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Binding for activity_in_motion_view: the in-motion toolbar and the container of the hours footer.
 */
public abstract class ActivityInMotionViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mFragmentContainer;

  /**
   * A ToolbarInMotionBinding, not the plain ToolbarBinding that the other screens include.
   */
  @NonNull
  public final ToolbarInMotionBinding toolbar;

  /**
   * The Impl passes slot 2 as mFragmentContainer and slot 1 as toolbar, with one observed field.
   */
  public ActivityInMotionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout mFragmentContainer, ToolbarInMotionBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFragmentContainer = mFragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityInMotionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInMotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the tree detached, so its root has no
    // LayoutParams from the XML.
    return ViewDataBinding.<ActivityInMotionViewBinding>inflateInternal(inflater, R.layout.activity_in_motion_view, null, false, component);
  }

  @NonNull
  public static ActivityInMotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInMotionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root while it inflates; false uses root only to build
    // LayoutParams.
    return ViewDataBinding.<ActivityInMotionViewBinding>inflateInternal(inflater, R.layout.activity_in_motion_view, root, attachToRoot, component);
  }

  public static ActivityInMotionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInMotionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that is already inflated and casts the result to this type.
    return (ActivityInMotionViewBinding)bind(component, view, R.layout.activity_in_motion_view);
  }
}
