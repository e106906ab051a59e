/*
 * Gives typed access to the views of the fragment_duty_status_bottom_view layout through one final
 * field, the mDutyStatusList container. Callers either inflate the layout with an inflate overload
 * or attach to an already inflated root with bind. The overloads without a component argument
 * fetch DataBindingUtil.getDefaultComponent() and forward to the variants that take one. Those
 * variants pass this layout's resource id to the ViewDataBinding helpers and cast the result to
 * this type.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public abstract class FragmentDutyStatusBottomViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mDutyStatusList;

  /**
   * A subclass finds the list view and passes it in here; _localFieldCount goes straight to the
   * ViewDataBinding constructor.
   */
  public FragmentDutyStatusBottomViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout mDutyStatusList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mDutyStatusList = mDutyStatusList;
  }

  public static FragmentDutyStatusBottomViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDutyStatusBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDutyStatusBottomViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which layout the given view belongs to, and the returned
    // binding is cast to this type.
    return (FragmentDutyStatusBottomViewBinding)bind(component, view, R.layout.fragment_duty_status_bottom_view);
  }

  @Deprecated
  @NonNull
  public static FragmentDutyStatusBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return (FragmentDutyStatusBottomViewBinding)inflateInternal(inflater, R.layout.fragment_duty_status_bottom_view, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDutyStatusBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDutyStatusBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is not
    // attached to anything.
    return (FragmentDutyStatusBottomViewBinding)inflateInternal(inflater, R.layout.fragment_duty_status_bottom_view, null, false, component);
  }
}
