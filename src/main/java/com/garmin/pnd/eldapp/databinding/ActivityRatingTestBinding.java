/*
 * Declares the typed handle for the rating test screen. It has one public final field per view
 * (text labels, buttons and a divider), and the constructor fills each field once. Static
 * factories either inflate R.layout.activity_rating_test or bind a view that has already been
 * inflated. The one- and three-argument inflate methods and bind(View) take DataBindingUtil's
 * default component and forward it to the deprecated overloads with an explicit component. Those
 * overloads call ViewDataBinding's inflateInternal or bind. ActivityRatingTestBindingImpl supplies
 * the actual views from its bindings array.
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

public abstract class ActivityRatingTestBinding extends ViewDataBinding {
  @NonNull
  public final TextView ActionsTitle;

  @NonNull
  public final TextView criteriaMetLabel;

  @NonNull
  public final TextView criteriaMetValue;

  @NonNull
  public final Button dissatisfyRequirements;

  /**
   * Typed as a plain View, so only View methods are available on the divider without a cast.
   */
  @NonNull
  public final View infoDivider;

  @NonNull
  public final TextView negativeEventLabel;

  @NonNull
  public final TextView negativeEventTime;

  @NonNull
  public final TextView positiveEventCount;

  @NonNull
  public final TextView positiveEventLabel;

  @NonNull
  public final TextView promptDismissedLabel;

  @NonNull
  public final TextView promptDismissedValue;

  @NonNull
  public final Button resetDismissal;

  @NonNull
  public final Button satisfyRequirements;

  @NonNull
  public final Button simulateConnect;

  @NonNull
  public final Button simulateNegativeEvent;

  @NonNull
  public final TextView statusTitle;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields; each view
   * argument is assigned to the field of the same name, in the same order.
   */
  public ActivityRatingTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ActionsTitle, TextView criteriaMetLabel, TextView criteriaMetValue,
      Button dissatisfyRequirements, View infoDivider, TextView negativeEventLabel,
      TextView negativeEventTime, TextView positiveEventCount, TextView positiveEventLabel,
      TextView promptDismissedLabel, TextView promptDismissedValue, Button resetDismissal,
      Button satisfyRequirements, Button simulateConnect, Button simulateNegativeEvent,
      TextView statusTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ActionsTitle = ActionsTitle;
    this.criteriaMetLabel = criteriaMetLabel;
    this.criteriaMetValue = criteriaMetValue;
    this.dissatisfyRequirements = dissatisfyRequirements;
    this.infoDivider = infoDivider;
    this.negativeEventLabel = negativeEventLabel;
    this.negativeEventTime = negativeEventTime;
    this.positiveEventCount = positiveEventCount;
    this.positiveEventLabel = positiveEventLabel;
    this.promptDismissedLabel = promptDismissedLabel;
    this.promptDismissedValue = promptDismissedValue;
    this.resetDismissal = resetDismissal;
    this.satisfyRequirements = satisfyRequirements;
    this.simulateConnect = simulateConnect;
    this.simulateNegativeEvent = simulateNegativeEvent;
    this.statusTitle = statusTitle;
  }

  @NonNull
  public static ActivityRatingTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, component) with the default component: the layout is inflated with
    // no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRatingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params; when attachToRoot is true the inflated view is also added
    // to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRatingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_rating_test and returns the binding created for
    // it, narrowed to this type by the type argument.
    return ViewDataBinding.<ActivityRatingTestBinding>inflateInternal(inflater, R.layout.activity_rating_test, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRatingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with root null and attachToRoot false, so the view gets
    // no parent layout params.
    return ViewDataBinding.<ActivityRatingTestBinding>inflateInternal(inflater, R.layout.activity_rating_test, null, false, component);
  }

  public static ActivityRatingTestBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRatingTestBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) builds the binding for an existing view of
    // R.layout.activity_rating_test; the cast narrows the ViewDataBinding result to this type.
    return (ActivityRatingTestBinding)bind(component, view, R.layout.activity_rating_test);
  }
}
