/*
 * Typed view holder for R.layout.violation_banner, exposing a LinearLayout and two TextViews. The
 * constructor stores the three views it receives. Instances come from inflate for a new tree or
 * from bind for an existing one. Overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass R.layout.violation_banner to
 * ViewDataBinding.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Holds the view references for violation_banner. The root is the banner itself.
 */
public abstract class ViolationBannerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mViolationBanner;

  @NonNull
  public final TextView mViolationText;

  @NonNull
  public final TextView mViolationTime;

  /**
   * Views are stored in parameter order. The two TextViews share a type, so swapping them would
   * compile but mix up their contents.
   */
  public ViolationBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mViolationBanner, TextView mViolationText, TextView mViolationTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mViolationBanner = mViolationBanner;
    this.mViolationText = mViolationText;
    this.mViolationTime = mViolationTime;
  }

  @NonNull
  public static ViolationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller's root and attachToRoot are kept. Only the default component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViolationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViolationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is returned unattached.
    return ViewDataBinding.<ViolationBannerBinding>inflateInternal(inflater, R.layout.violation_banner, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViolationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. The binding is returned either way.
    return ViewDataBinding.<ViolationBannerBinding>inflateInternal(inflater, R.layout.violation_banner, root, attachToRoot, component);
  }

  public static ViolationBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViolationBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for the violation_banner layout id, so the view should be that layout's
    // root.
    return (ViolationBannerBinding)bind(component, view, R.layout.violation_banner);
  }
}
