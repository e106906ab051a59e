/*
 * Exposes the two StatusItem views of fragment_bt_connection_status as non-null fields. The
 * inflate overloads create the layout and return its binding, and the bind overloads wrap an
 * existing tree. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import com.garmin.pnd.eldapp.StatusItem;

/**
 * Binding for fragment_bt_connection_status: one StatusItem for the Bluetooth step and one for the
 * adapter step.
 */
public abstract class FragmentBtConnectionStatusBinding extends ViewDataBinding {
  /**
   * Comes alphabetically before bluetoothStatusItem in the constructor, although its layout slot
   * is 2 and bluetoothStatusItem's is 1.
   */
  @NonNull
  public final StatusItem adaptorStatusItem;

  @NonNull
  public final StatusItem bluetoothStatusItem;

  /**
   * Both view parameters are StatusItem, so swapping them compiles but leaves each field pointing
   * at the other item.
   */
  public FragmentBtConnectionStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StatusItem adaptorStatusItem, StatusItem bluetoothStatusItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adaptorStatusItem = adaptorStatusItem;
    this.bluetoothStatusItem = bluetoothStatusItem;
  }

  /**
   * Detached inflate with the default component; the caller adds getRoot() to a parent.
   */
  @NonNull
  public static FragmentBtConnectionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBtConnectionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout attributes do not become layout parameters.
    return ViewDataBinding.<FragmentBtConnectionStatusBinding>inflateInternal(inflater, R.layout.fragment_bt_connection_status, null, false, component);
  }

  /**
   * Pass the intended parent here so layout attributes are resolved against it even when
   * attachToRoot is false.
   */
  @NonNull
  public static FragmentBtConnectionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBtConnectionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path loads R.layout.fragment_bt_connection_status.
    return ViewDataBinding.<FragmentBtConnectionStatusBinding>inflateInternal(inflater, R.layout.fragment_bt_connection_status, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated fragment_bt_connection_status tree.
   */
  public static FragmentBtConnectionStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBtConnectionStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind resolving the binding for R.layout.fragment_bt_connection_status.
    return (FragmentBtConnectionStatusBinding)bind(component, view, R.layout.fragment_bt_connection_status);
  }
}
