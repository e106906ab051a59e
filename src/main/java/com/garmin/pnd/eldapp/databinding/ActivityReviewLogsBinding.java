/*
 * Declares the view handles of the activity_review_logs layout, a CoordinatorLayout, a
 * LinearLayout and an included toolbar binding, together with the static entry points that inflate
 * or bind that layout. Every inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with R.layout.activity_review_logs. When no component is given, DataBindingUtil's
 * default component is passed.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public abstract class ActivityReviewLogsBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout mCoordinator;

  @NonNull
  public final LinearLayout mList;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Each field is set once here and never reassigned; _localFieldCount tells the base class how
   * many observed fields the subclass registers.
   */
  public ActivityReviewLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout mCoordinator, LinearLayout mList, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCoordinator = mCoordinator;
    this.mList = mList;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityReviewLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReviewLogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is not added to any
    // ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReviewLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReviewLogsBinding>inflateInternal(inflater, R.layout.activity_review_logs, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityReviewLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root.
    return ViewDataBinding.<ActivityReviewLogsBinding>inflateInternal(inflater, R.layout.activity_review_logs, root, attachToRoot, component);
  }

  public static ActivityReviewLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_review_logs, the layout id
    // that bind is given.
    return (ActivityReviewLogsBinding)bind(component, view, R.layout.activity_review_logs);
  }
}
