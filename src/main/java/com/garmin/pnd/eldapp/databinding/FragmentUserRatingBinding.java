/*
 * Declares the typed binding for the user rating layout: six public views (three buttons, two
 * labels and an image), a bindable UserRatingViewModel, and static factories that inflate or bind
 * the layout. Each overload without a component argument passes the DataBindingUtil default
 * component to the overload that takes one. That overload hands the resource to ViewDataBinding,
 * which builds the concrete binding. The model is supplied through setVm, which the subclass
 * implements.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.ratings.UserRatingViewModel;

public abstract class FragmentUserRatingBinding extends ViewDataBinding {
  @NonNull
  public final Button askMeLaterButton;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button noThanksButton;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ImageView topImage;

  @Bindable
  protected UserRatingViewModel mVm;

  /**
   * Stores views the subclass has already located; the local field count goes to ViewDataBinding
   * for change tracking.
   */
  public FragmentUserRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button askMeLaterButton, TextView descriptionLabel, Button firstButton, Button noThanksButton,
      TextView titleLabel, ImageView topImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askMeLaterButton = askMeLaterButton;
    this.descriptionLabel = descriptionLabel;
    this.firstButton = firstButton;
    this.noThanksButton = noThanksButton;
    this.titleLabel = titleLabel;
    this.topImage = topImage;
  }

  public abstract void setVm(@Nullable UserRatingViewModel vm);

  @Nullable
  public UserRatingViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentUserRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated view is added to root; with false, root only provides
   * layout parameters.
   */
  @NonNull
  public static FragmentUserRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserRatingBinding>inflateInternal(inflater, R.layout.fragment_user_rating, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserRatingBinding>inflateInternal(inflater, R.layout.fragment_user_rating, null, false, component);
  }

  public static FragmentUserRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the user rating layout, or the cast to this binding type fails.
    return (FragmentUserRatingBinding)bind(component, view, R.layout.fragment_user_rating);
  }
}
