/*
 * Gives typed access to a TabLayout and a ViewPager of fragment_tabs and offers static factories
 * that inflate that layout or wrap a view inflated from it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and each bind overload ends in
 * ViewDataBinding.bind. Overloads with no component use DataBindingUtil.getDefaultComponent().
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the view references for fragment_tabs: the tab row and the pager under it.
 */
public abstract class FragmentTabsBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout mTabs;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Both views come from the subclass's mapped tree and are fixed once set.
   */
  public FragmentTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout mTabs, ViewPager mViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTabs = mTabs;
    this.mViewPager = mViewPager;
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false only takes layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabsBinding>inflateInternal(inflater, R.layout.fragment_tabs, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabsBinding>inflateInternal(inflater, R.layout.fragment_tabs, root, attachToRoot, component);
  }

  public static FragmentTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the view to be the root of a fragment_tabs tree.
    return (FragmentTabsBinding)bind(component, view, R.layout.fragment_tabs);
  }
}
