/*
 * Exposes the two views of activity_adapter_setup that code needs, the fragment container and the
 * included toolbar's own binding, and offers the ways to get an instance: inflating the layout
 * anew or binding a view that already holds it. The concrete subclass fills the fields through the
 * constructor, and each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to the one that takes a component.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.garmin.pnd.eldapp.R;

/**
 * Binding for activity_adapter_setup: the toolbar and the container that holds
 * BtConnectionStatusFragment.
 */
public abstract class ActivityAdapterSetupBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView mFragmentContainer;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Only stores the view references; _localFieldCount tells ViewDataBinding how many observed
   * local fields the subclass uses.
   */
  public ActivityAdapterSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView mFragmentContainer, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mFragmentContainer = mFragmentContainer;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityAdapterSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdapterSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false the layout is inflated on its own, so no parent's
    // layout params are applied and the returned root is unattached.
    return ViewDataBinding.<ActivityAdapterSetupBinding>inflateInternal(inflater, R.layout.activity_adapter_setup, null, false, component);
  }

  @NonNull
  public static ActivityAdapterSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdapterSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdapterSetupBinding>inflateInternal(inflater, R.layout.activity_adapter_setup, root, attachToRoot, component);
  }

  public static ActivityAdapterSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdapterSetupBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_adapter_setup; nothing is inflated here, and
    // the result of ViewDataBinding.bind is cast to this type.
    return (ActivityAdapterSetupBinding)bind(component, view, R.layout.activity_adapter_setup);
  }
}
