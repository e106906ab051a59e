/*
 * Exposes final references to the graph WebView and to the binding of the included toolbar. Each
 * inflate and bind overload resolves R.layout.activity_full_hos_graph through
 * ViewDataBinding.inflateInternal or bind. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Holds the view references for activity_full_hos_graph.
 */
public abstract class ActivityFullHosGraphBinding extends ViewDataBinding {
  @NonNull
  public final WebView mGraphView;

  /**
   * The toolbar include's own binding, which gives access to the toolbar's views.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Both fields are set once, here; the Impl passes slot 2 as mGraphView and slot 1 as toolbar.
   */
  public ActivityFullHosGraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView mGraphView, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mGraphView = mGraphView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityFullHosGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFullHosGraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFullHosGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the tree detached, so its root has no
    // LayoutParams from the XML.
    return ViewDataBinding.<ActivityFullHosGraphBinding>inflateInternal(inflater, R.layout.activity_full_hos_graph, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFullHosGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root while it inflates; false uses root only to build
    // LayoutParams.
    return ViewDataBinding.<ActivityFullHosGraphBinding>inflateInternal(inflater, R.layout.activity_full_hos_graph, root, attachToRoot, component);
  }

  public static ActivityFullHosGraphBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFullHosGraphBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that was inflated elsewhere and casts the result to this type.
    return (ActivityFullHosGraphBinding)bind(component, view, R.layout.activity_full_hos_graph);
  }
}
