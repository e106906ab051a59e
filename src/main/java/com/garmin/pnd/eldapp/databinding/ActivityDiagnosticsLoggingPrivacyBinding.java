/*
 * Abstract binding for the diagnostics logging privacy screen. It holds the mLegalText TextView,
 * the mAcceptPrivacy Button and the included toolbar's binding. Static factories inflate the
 * layout or wrap an existing view. The component-free overloads forward DataBindingUtil's default
 * component to the deprecated ones, which give layout activity_diagnostics_logging_privacy to
 * ViewDataBinding.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Binding for activity_diagnostics_logging_privacy: the legal text and the accept button.
 */
public abstract class ActivityDiagnosticsLoggingPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final Button mAcceptPrivacy;

  @NonNull
  public final TextView mLegalText;

  /**
   * Binding of the included toolbar layout rather than a view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Called by the subclass with views taken from its slot array; they are stored without checks.
   */
  public ActivityDiagnosticsLoggingPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button mAcceptPrivacy, TextView mLegalText, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAcceptPrivacy = mAcceptPrivacy;
    this.mLegalText = mLegalText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityDiagnosticsLoggingPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiagnosticsLoggingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false inflate the tree detached, with no parent layout
    // parameters.
    return ViewDataBinding.<ActivityDiagnosticsLoggingPrivacyBinding>inflateInternal(inflater, R.layout.activity_diagnostics_logging_privacy, null, false, component);
  }

  @NonNull
  public static ActivityDiagnosticsLoggingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDiagnosticsLoggingPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityDiagnosticsLoggingPrivacyBinding>inflateInternal(inflater, R.layout.activity_diagnostics_logging_privacy, root, attachToRoot, component);
  }

  public static ActivityDiagnosticsLoggingPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiagnosticsLoggingPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated
    // activity_diagnostics_logging_privacy layout.
    return (ActivityDiagnosticsLoggingPrivacyBinding)bind(component, view, R.layout.activity_diagnostics_logging_privacy);
  }
}
