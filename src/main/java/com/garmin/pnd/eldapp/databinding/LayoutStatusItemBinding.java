/*
 * Declares the binding for the status-item layout: an icon, a circular progress indicator, and a
 * text block with a status line and description. Its constructor only stores the five views given
 * to it. Instances come from the static inflate and bind methods, which pass
 * R.layout.layout_status_item to ViewDataBinding and cast what it returns. Overloads without a
 * component argument take DataBindingUtil's default component.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class LayoutStatusItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView statusDescription;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Typed as the Material CircularProgressIndicator rather than the framework ProgressBar.
   */
  @NonNull
  public final CircularProgressIndicator statusProgress;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final LinearLayout textBlock;

  public LayoutStatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusDescription, ImageView statusIcon,
      CircularProgressIndicator statusProgress, TextView statusText, LinearLayout textBlock) {
    // Stores the component, root and field count in ViewDataBinding before the view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusDescription = statusDescription;
    this.statusIcon = statusIcon;
    this.statusProgress = statusProgress;
    this.statusText = statusText;
    this.textBlock = textBlock;
  }

  @NonNull
  public static LayoutStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the caller must add the returned root to a container itself.
    return (LayoutStatusItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_status_item, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passing a root with attachToRoot false still applies that parent's layout params without
    // adding the view.
    return (LayoutStatusItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_status_item, root, attachToRoot, bindingComponent);
  }

  public static LayoutStatusItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatusItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps an existing status-item view that was inflated elsewhere.
    return (LayoutStatusItemBinding)bind(bindingComponent, view, R.layout.layout_status_item);
  }
}
