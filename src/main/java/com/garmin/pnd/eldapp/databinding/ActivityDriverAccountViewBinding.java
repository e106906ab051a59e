/*
 * Exposes the five id'd views of the driver account layout as final public fields. It also offers
 * static factories that either inflate that layout or wrap an already inflated view. Each factory
 * that takes no component fills in the default binding component and forwards to a deprecated
 * overload. That overload hands the layout id to the library's inflateInternal or bind, and the
 * concrete subclass then receives the located views and stores them here.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds the view references for activity_driver_account_view: the toolbar in its app bar, the
 * fragment container and the bottom bar.
 */
public abstract class ActivityDriverAccountViewBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout mAppbar;

  @NonNull
  public final BottomNavigationView mBottomBar;

  @NonNull
  public final FrameLayout mFragmentContainer;

  @NonNull
  public final Toolbar mToolbar;

  @NonNull
  public final CoordinatorLayout mainContent;

  /**
   * Stores each view reference once. The subclass passes them in already cast from its binding
   * slots, and the fields are final, so they are never reassigned.
   */
  public ActivityDriverAccountViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout mAppbar, BottomNavigationView mBottomBar, FrameLayout mFragmentContainer, Toolbar mToolbar, CoordinatorLayout mainContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAppbar = mAppbar;
    this.mBottomBar = mBottomBar;
    this.mFragmentContainer = mFragmentContainer;
    this.mToolbar = mToolbar;
    this.mainContent = mainContent;
  }

  @NonNull
  public static ActivityDriverAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDriverAccountViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriverAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attaching, so no layout params from a parent container are
    // applied to the inflated root.
    return ViewDataBinding.<ActivityDriverAccountViewBinding>inflateInternal(inflater, R.layout.activity_driver_account_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDriverAccountViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDriverAccountViewBinding>inflateInternal(inflater, R.layout.activity_driver_account_view, root, attachToRoot, component);
  }

  public static ActivityDriverAccountViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriverAccountViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_driver_account_view, because the
    // library picks the binding class by that layout id.
    return (ActivityDriverAccountViewBinding)bind(component, view, R.layout.activity_driver_account_view);
  }
}
