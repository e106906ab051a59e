/*
 * Holds final typed references to the views of activity_pnd_duty_status_change, ranging from
 * Material text input widgets to a RadioGroup, a ProgressBar and the included toolbar binding. The
 * inflate overloads create that layout through inflateInternal, and the bind overloads wrap a view
 * already inflated from it. The short forms use DataBindingUtil's default component. Callers reach
 * the views through these fields, which the subclass constructor sets once.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding for activity_pnd_duty_status_change: driver name, annotation entry, duty status choices
 * and progress.
 */
public abstract class ActivityPndDutyStatusChangeBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText mAnnotation;

  @NonNull
  public final TextInputLayout mAnnotationLayout;

  @NonNull
  public final TextView mAnnotationTitle;

  @NonNull
  public final TextView mDriverNameText;

  /**
   * RadioGroup keeps at most one of its RadioButton children checked at a time.
   */
  @NonNull
  public final RadioGroup mDutyStatusList;

  @NonNull
  public final ProgressBar mProgressBar;

  /**
   * This is the included toolbar layout's binding rather than a View; reach its views through its
   * own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Parameters follow the field order, and subclasses pass each view cast from its mapped slot.
   */
  public ActivityPndDutyStatusChangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText mAnnotation, TextInputLayout mAnnotationLayout,
      TextView mAnnotationTitle, TextView mDriverNameText, RadioGroup mDutyStatusList,
      ProgressBar mProgressBar, ToolbarBinding toolbar) {
    // _localFieldCount sizes the observed-field table.
    super(_bindingComponent, _root, _localFieldCount);
    this.mAnnotation = mAnnotation;
    this.mAnnotationLayout = mAnnotationLayout;
    this.mAnnotationTitle = mAnnotationTitle;
    this.mDriverNameText = mDriverNameText;
    this.mDutyStatusList = mDutyStatusList;
    this.mProgressBar = mProgressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityPndDutyStatusChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPndDutyStatusChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A detached inflate: no parent and not attached.
    return ViewDataBinding.<ActivityPndDutyStatusChangeBinding>inflateInternal(inflater, R.layout.activity_pnd_duty_status_change, null, false, component);
  }

  @NonNull
  public static ActivityPndDutyStatusChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component form of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPndDutyStatusChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params when given, and attachToRoot decides whether the view is also
    // added to it.
    return ViewDataBinding.<ActivityPndDutyStatusChangeBinding>inflateInternal(inflater, R.layout.activity_pnd_duty_status_change, root, attachToRoot, component);
  }

  public static ActivityPndDutyStatusChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPndDutyStatusChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // For this cast to hold, view must be the root of an activity_pnd_duty_status_change layout.
    return (ActivityPndDutyStatusChangeBinding)bind(component, view, R.layout.activity_pnd_duty_status_change);
  }
}
