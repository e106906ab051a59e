/*
 * Gives typed access to the views of the fragment_error_banner layout: a RelativeLayout mButton
 * and a TextView mText. Instances come from inflating the layout with an inflate overload, or from
 * binding to an existing root with bind. The overloads without a component argument take
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking variants. Those
 * variants hand this layout's resource id to the ViewDataBinding helpers and cast what comes back.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public abstract class FragmentErrorBannerBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout mButton;

  @NonNull
  public final TextView mText;

  /**
   * Both views are resolved by a subclass and only stored here.
   */
  public FragmentErrorBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout mButton, TextView mText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mButton = mButton;
    this.mText = mText;
  }

  public static FragmentErrorBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentErrorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentErrorBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given this layout's id so it can match the view to this layout; the result
    // is cast to this type.
    return (FragmentErrorBannerBinding)bind(component, view, R.layout.fragment_error_banner);
  }

  @Deprecated
  @NonNull
  public static FragmentErrorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout parameters and the view is returned
    // detached.
    return (FragmentErrorBannerBinding)inflateInternal(inflater, R.layout.fragment_error_banner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentErrorBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentErrorBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the banner view is returned unattached.
    return (FragmentErrorBannerBinding)inflateInternal(inflater, R.layout.fragment_error_banner, null, false, component);
  }
}
