/*
 * Gives typed access to the fragment_inspection layout. It holds a CoordinatorLayout, a
 * FloatingActionButton, a progress bar, a ViewPager and a LinearLayout for the stepper area. It
 * also holds a stepper field typed as another binding, StepperBinding, rather than a view. Callers
 * inflate the layout or bind to an existing root. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the component-taking variants. Those
 * variants pass this layout's resource id to the ViewDataBinding helpers and cast the result to
 * this type.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentInspectionBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout mCoordinator;

  @NonNull
  public final FloatingActionButton mGoToSend;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final ViewPager mReport;

  @NonNull
  public final StepperBinding stepper;

  @NonNull
  public final LinearLayout stepperLayout;

  /**
   * The subclass supplies the five views and the StepperBinding instance in this parameter order;
   * all six are only stored.
   */
  public FragmentInspectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout mCoordinator, FloatingActionButton mGoToSend, ProgressBar mProgressBar,
      ViewPager mReport, StepperBinding stepper, LinearLayout stepperLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCoordinator = mCoordinator;
    this.mGoToSend = mGoToSend;
    this.mProgressBar = mProgressBar;
    this.mReport = mReport;
    // Unlike the other fields, stepper is a binding object, so its views are reached through it
    // and not directly through this class.
    this.stepper = stepper;
    this.stepperLayout = stepperLayout;
  }

  /**
   * The view should be the root of an inflated fragment_inspection layout, because the base bind
   * is given this layout's id.
   */
  public static FragmentInspectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInspectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind's result is cast to this type, so the view must belong to this layout.
    return (FragmentInspectionBinding)bind(component, view, R.layout.fragment_inspection);
  }

  @Deprecated
  @NonNull
  public static FragmentInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through to inflateInternal; with attachToRoot false, root only
    // supplies layout parameters.
    return (FragmentInspectionBinding)inflateInternal(inflater, R.layout.fragment_inspection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned view is not attached to
    // any container.
    return (FragmentInspectionBinding)inflateInternal(inflater, R.layout.fragment_inspection, null, false, component);
  }
}
