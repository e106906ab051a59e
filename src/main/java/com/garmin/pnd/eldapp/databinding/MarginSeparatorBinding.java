/*
 * Typed view holder for R.layout.margin_separator, exposing the one separator view as a final
 * field. Every static inflate and bind method goes through ViewDataBinding, which builds the
 * concrete binding for this layout id and passes the view into the constructor. The overloads
 * without a component fetch DataBindingUtil's default component, which is null unless set with
 * DataBindingUtil.setDefaultComponent, and forward it to the deprecated overloads that take it
 * explicitly.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Holds the view reference for margin_separator, whose root is the separator line itself.
 */
public abstract class MarginSeparatorBinding extends ViewDataBinding {
  /**
   * Set once by the constructor. The concrete subclass fills it with slot 0 of the mapped views,
   * which is the layout root.
   */
  @NonNull
  public final View mSeparator;

  public MarginSeparatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View mSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSeparator = mSeparator;
  }

  @NonNull
  public static MarginSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The attachToRoot flag is passed through unchanged, so the caller chooses whether root
    // receives the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MarginSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarginSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns the inflated view detached; the caller
    // adds it to a hierarchy.
    return ViewDataBinding.<MarginSeparatorBinding>inflateInternal(inflater, R.layout.margin_separator, null, false, component);
  }

  @NonNull
  @Deprecated
  public static MarginSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarginSeparatorBinding>inflateInternal(inflater, R.layout.margin_separator, root, attachToRoot, component);
  }

  public static MarginSeparatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarginSeparatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for the margin_separator layout id, so the view passed in should be the
    // root of that layout.
    return (MarginSeparatorBinding)bind(component, view, R.layout.margin_separator);
  }
}
