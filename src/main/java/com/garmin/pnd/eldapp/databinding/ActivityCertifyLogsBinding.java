/*
 * Exposes the views of activity_certify_logs as public final fields: a LinearLayout, a TextView, a
 * ProgressBar and the included toolbar's binding, each set once by the constructor. Instances come
 * from the inflate or bind overloads; those without a component pass
 * DataBindingUtil.getDefaultComponent() on, and the deprecated ones hand
 * R.layout.activity_certify_logs to ViewDataBinding.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Holds the view references for activity_certify_logs.
 */
public abstract class ActivityCertifyLogsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mMissingCertList;

  @NonNull
  public final TextView mNoLogsLeft;

  @NonNull
  public final ProgressBar mProgressBar;

  /**
   * Binding of the included toolbar layout, reached as a child binding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * _localFieldCount tells the superclass how many observed fields to track;
   * ActivityCertifyLogsBindingImpl passes 1.
   */
  public ActivityCertifyLogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mMissingCertList, TextView mNoLogsLeft, ProgressBar mProgressBar, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mMissingCertList = mMissingCertList;
    this.mNoLogsLeft = mNoLogsLeft;
    this.mProgressBar = mProgressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityCertifyLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCertifyLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCertifyLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller adds the root view.
    return ViewDataBinding.<ActivityCertifyLogsBinding>inflateInternal(inflater, R.layout.activity_certify_logs, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCertifyLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityCertifyLogsBinding>inflateInternal(inflater, R.layout.activity_certify_logs, root, attachToRoot, component);
  }

  public static ActivityCertifyLogsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCertifyLogsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this type.
    return (ActivityCertifyLogsBinding)bind(component, view, R.layout.activity_certify_logs);
  }
}
