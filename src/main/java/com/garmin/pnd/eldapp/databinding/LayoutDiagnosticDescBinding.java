/*
 * Exposes the three text views of the diagnostic-description layout as final fields and offers
 * static factories that either inflate that layout or bind an existing view of it. Each short
 * factory fills in the default binding component and forwards to its deprecated overload. That
 * overload calls the library with R.layout.layout_diagnostic_desc and casts the result.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public abstract class LayoutDiagnosticDescBinding extends ViewDataBinding {
  @NonNull
  public final TextView mDescription;

  @NonNull
  public final TextView mTimeStamp;

  @NonNull
  public final TextView mTitle;

  public LayoutDiagnosticDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mDescription, TextView mTimeStamp, TextView mTitle) {
    // _localFieldCount goes to ViewDataBinding, and the Impl passes 0 for it.
    super(_bindingComponent, _root, _localFieldCount);
    this.mDescription = mDescription;
    this.mTimeStamp = mTimeStamp;
    this.mTitle = mTitle;
  }

  @NonNull
  public static LayoutDiagnosticDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDiagnosticDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the returned root gets no layout params
    // from a container.
    return (LayoutDiagnosticDescBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_diagnostic_desc, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutDiagnosticDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDiagnosticDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is also added to root.
    return (LayoutDiagnosticDescBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_diagnostic_desc, root, attachToRoot, bindingComponent);
  }

  public static LayoutDiagnosticDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDiagnosticDescBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout rather than inflating a new one.
    return (LayoutDiagnosticDescBinding)bind(bindingComponent, view, R.layout.layout_diagnostic_desc);
  }
}
