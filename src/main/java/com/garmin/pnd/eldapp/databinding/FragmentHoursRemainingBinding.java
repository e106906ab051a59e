/*
 * Gives typed access to the fragment_hours_remaining layout through four HoursRemainingBar fields:
 * daily hours, hours tomorrow, until violation and weekly hours. A caller either inflates the
 * layout or binds an existing root. The overloads that take no component fetch
 * DataBindingUtil.getDefaultComponent(), then call the variant that takes one. That variant passes
 * the layout's resource id to the ViewDataBinding helpers and casts the result.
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
import com.garmin.pnd.eldapp.hos.HoursRemainingBar;

public abstract class FragmentHoursRemainingBinding extends ViewDataBinding {
  @NonNull
  public final HoursRemainingBar mDailyHours;

  @NonNull
  public final HoursRemainingBar mHoursTomorrow;

  @NonNull
  public final HoursRemainingBar mUntilViolation;

  @NonNull
  public final HoursRemainingBar mWeeklyHours;

  /**
   * The four bars are passed in alphabetical field order, which the subclass must follow when
   * picking them from its bindings array.
   */
  public FragmentHoursRemainingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HoursRemainingBar mDailyHours, HoursRemainingBar mHoursTomorrow,
      HoursRemainingBar mUntilViolation, HoursRemainingBar mWeeklyHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mDailyHours = mDailyHours;
    this.mHoursTomorrow = mHoursTomorrow;
    this.mUntilViolation = mUntilViolation;
    this.mWeeklyHours = mWeeklyHours;
  }

  /**
   * The view passed in should be the root of this layout, because the base bind is given
   * fragment_hours_remaining's id.
   */
  public static FragmentHoursRemainingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHoursRemainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHoursRemainingBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding returned by the base bind is cast to this type, so it must come from this
    // layout.
    return (FragmentHoursRemainingBinding)bind(component, view, R.layout.fragment_hours_remaining);
  }

  @Deprecated
  @NonNull
  public static FragmentHoursRemainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view stays
    // detached.
    return (FragmentHoursRemainingBinding)inflateInternal(inflater, R.layout.fragment_hours_remaining, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHoursRemainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHoursRemainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned view
    // to a container itself.
    return (FragmentHoursRemainingBinding)inflateInternal(inflater, R.layout.fragment_hours_remaining, null, false, component);
  }
}
