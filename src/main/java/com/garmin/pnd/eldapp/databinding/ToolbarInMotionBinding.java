/*
 * Typed view holder for R.layout.toolbar_in_motion with two views, a Toolbar and a LinearLayout,
 * both set once by the constructor. Instances come from inflate, which builds a new tree from the
 * layout, or from bind, which wraps an existing tree. Overloads that lack a component use
 * DataBindingUtil's default component and forward to the deprecated overloads that name the layout
 * id.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Binding for toolbar_in_motion, the lockout screen's action bar with the co-driver banner under
 * it.
 */
public abstract class ToolbarInMotionBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the subclass's id table.
   */
  @NonNull
  public final LinearLayout mCoDriverBanner;

  /**
   * Filled from slot 1. This is the appcompat Toolbar type, which setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar mToolbar;

  /**
   * The banner comes first in the parameter list, even though the subclass maps it to slot 2 and
   * the Toolbar to slot 1.
   */
  public ToolbarInMotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mCoDriverBanner, Toolbar mToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCoDriverBanner = mCoDriverBanner;
    this.mToolbar = mToolbar;
  }

  @NonNull
  public static ToolbarInMotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarInMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree comes back unattached.
    return ViewDataBinding.<ToolbarInMotionBinding>inflateInternal(inflater, R.layout.toolbar_in_motion, null, false, component);
  }

  @NonNull
  public static ToolbarInMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarInMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. The binding is returned in either
    // case.
    return ViewDataBinding.<ToolbarInMotionBinding>inflateInternal(inflater, R.layout.toolbar_in_motion, root, attachToRoot, component);
  }

  public static ToolbarInMotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarInMotionBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for toolbar_in_motion's id, so the view should be that layout's root.
    return (ToolbarInMotionBinding)bind(component, view, R.layout.toolbar_in_motion);
  }
}
