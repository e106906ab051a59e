/*
 * Gives typed access to a CoordinatorLayout, a LinearLayout and a TextView of fragment_pending. It
 * also offers static factories that inflate that layout or attach to a view inflated from it. All
 * inflate overloads meet in ViewDataBinding.inflateInternal with the same layout id, and both bind
 * overloads meet in ViewDataBinding.bind. The ones lacking a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Holds the view references for fragment_pending.
 */
public abstract class FragmentPendingBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout mCoordinator;

  @NonNull
  public final LinearLayout mList;

  @NonNull
  public final TextView mNoneText;

  /**
   * The three views are supplied by the subclass from the mapped tree and stay fixed, since the
   * fields are final.
   */
  public FragmentPendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout mCoordinator, LinearLayout mList, TextView mNoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCoordinator = mCoordinator;
    this.mList = mList;
    this.mNoneText = mNoneText;
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true also adds the tree to root; false
    // only takes layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the tree is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingBinding>inflateInternal(inflater, R.layout.fragment_pending, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPendingBinding>inflateInternal(inflater, R.layout.fragment_pending, root, attachToRoot, component);
  }

  public static FragmentPendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id matching, so the view must be the root of a
    // fragment_pending tree.
    return (FragmentPendingBinding)bind(component, view, R.layout.fragment_pending);
  }
}
