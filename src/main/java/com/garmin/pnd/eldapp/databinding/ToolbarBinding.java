/*
 * Typed view holder for R.layout.toolbar, exposing a Toolbar, a LinearLayout and a ProgressBar.
 * The concrete subclass maps the three views by id and passes them into the constructor. Callers
 * obtain instances through inflate for a fresh tree or bind for one already in place. The
 * overloads without a component delegate to the deprecated ones using DataBindingUtil's default
 * component.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Binding for toolbar, the layout every screen includes as its action bar. The progress row under
 * the toolbar stays hidden until a screen shows it.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
  /**
   * Filled from slot 3 of the subclass's id table.
   */
  @NonNull
  public final ProgressBar mProgressBar;

  /**
   * Filled from slot 2 of the subclass's id table.
   */
  @NonNull
  public final LinearLayout mProgressBarLayout;

  /**
   * Filled from slot 1. This is the appcompat Toolbar type, which
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar mToolbar;

  /**
   * Parameters run ProgressBar, LinearLayout, Toolbar, the reverse of the subclass's slot numbers
   * 3, 2 and 1.
   */
  public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar mProgressBar, LinearLayout mProgressBarLayout, Toolbar mToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mProgressBar = mProgressBar;
    this.mProgressBarLayout = mProgressBarLayout;
    this.mToolbar = mToolbar;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is returned unattached.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, null, false, component);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. The binding is returned
    // either way.
    return ViewDataBinding.<ToolbarBinding>inflateInternal(inflater, R.layout.toolbar, root, attachToRoot, component);
  }

  public static ToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for the toolbar layout id, so the view should be that layout's root.
    return (ToolbarBinding)bind(component, view, R.layout.toolbar);
  }
}
