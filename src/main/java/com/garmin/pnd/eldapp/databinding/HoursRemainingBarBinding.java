/*
 * Gives typed, final handles to the six views of the hours_remaining_bar layout, plus static
 * factories that produce a binding either by inflating that layout or by wrapping a view that
 * already holds it. Each inflate overload ends in ViewDataBinding.inflateInternal with the layout
 * id, and each bind overload ends in the base bind. Overloads without a component pass
 * DataBindingUtil's current default component. The concrete subclass that is returned fills the
 * fields through the constructor below.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.hos.HoursProgressBar;

public abstract class HoursRemainingBarBinding extends ViewDataBinding {
  @NonNull
  public final Button mButtonArea;

  @NonNull
  public final ImageView mIcon;

  @NonNull
  public final HoursProgressBar mProgressBar;

  @NonNull
  public final TextView mSubtext;

  @NonNull
  public final TextView mTimeLeft;

  @NonNull
  public final TextView mTitle;

  /**
   * The base constructor records the component, root and number of observed local fields before
   * the views are stored; the views come from a subclass that has already found them in the
   * layout.
   */
  public HoursRemainingBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button mButtonArea, ImageView mIcon, HoursProgressBar mProgressBar, TextView mSubtext,
      TextView mTimeLeft, TextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mButtonArea = mButtonArea;
    this.mIcon = mIcon;
    this.mProgressBar = mProgressBar;
    this.mSubtext = mSubtext;
    this.mTimeLeft = mTimeLeft;
    this.mTitle = mTitle;
  }

  @NonNull
  public static HoursRemainingBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever default component DataBindingUtil holds at call time, so the result matches
    // calling the two-argument overload with that component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HoursRemainingBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view whose own layout
    // parameters are not applied, so the caller must add binding.getRoot() to a parent.
    return ViewDataBinding.<HoursRemainingBarBinding>inflateInternal(inflater, R.layout.hours_remaining_bar, null, false, component);
  }

  @NonNull
  public static HoursRemainingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HoursRemainingBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout parameters; when it is
    // true, the inflated view is also added to root.
    return ViewDataBinding.<HoursRemainingBarBinding>inflateInternal(inflater, R.layout.hours_remaining_bar, root, attachToRoot, component);
  }

  public static HoursRemainingBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HoursRemainingBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from hours_remaining_bar, since the base bind
    // picks the binding class from that layout id.
    return (HoursRemainingBarBinding)bind(component, view, R.layout.hours_remaining_bar);
  }
}
