/*
 * Declares the typed binding for the rating banner layout: five public view fields, a bindable
 * RatingBannerViewModel, and static factories that inflate or bind that layout. Each inflate or
 * bind overload without a component argument passes the DataBindingUtil default component to the
 * overload that takes one. That overload hands the layout resource to ViewDataBinding, which
 * builds the concrete binding. Callers then supply a model through setVm, which the subclass
 * implements.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.ratings.RatingBannerViewModel;

public abstract class FragmentUserRatingBannerBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton userRatingCancelButton;

  @NonNull
  public final TextView userRatingCardLabel;

  @NonNull
  public final ImageButton userRatingNegativeButton;

  @NonNull
  public final ImageButton userRatingNeutralButton;

  @NonNull
  public final ImageButton userRatingPositiveButton;

  @Bindable
  protected RatingBannerViewModel mVm;

  /**
   * Receives views the subclass has already located in the inflated tree, and passes the count of
   * locally observed fields on to ViewDataBinding.
   */
  public FragmentUserRatingBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton userRatingCancelButton, TextView userRatingCardLabel,
      ImageButton userRatingNegativeButton, ImageButton userRatingNeutralButton,
      ImageButton userRatingPositiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userRatingCancelButton = userRatingCancelButton;
    this.userRatingCardLabel = userRatingCardLabel;
    this.userRatingNegativeButton = userRatingNegativeButton;
    this.userRatingNeutralButton = userRatingNeutralButton;
    this.userRatingPositiveButton = userRatingPositiveButton;
  }

  public abstract void setVm(@Nullable RatingBannerViewModel vm);

  @Nullable
  public RatingBannerViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentUserRatingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, so the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentUserRatingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserRatingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserRatingBannerBinding>inflateInternal(inflater, R.layout.fragment_user_rating_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUserRatingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserRatingBannerBinding>inflateInternal(inflater, R.layout.fragment_user_rating_banner, null, false, component);
  }

  public static FragmentUserRatingBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserRatingBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the banner layout; the cast relies on ViewDataBinding having
    // created this binding type for that resource.
    return (FragmentUserRatingBannerBinding)bind(component, view, R.layout.fragment_user_rating_banner);
  }
}
