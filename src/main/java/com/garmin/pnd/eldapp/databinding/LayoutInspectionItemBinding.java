/*
 * Gives typed access to the four views of the inspection-item layout: a check box, a name label,
 * and a Material text field with its wrapping layout. Construction only stores the views that the
 * Impl passes in. The static inflate and bind methods reach the Impl through ViewDataBinding and
 * cast it back to this type. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LayoutInspectionItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox mCheckBox;

  /**
   * This edit text pairs with mDescriptionLayout, and the Impl takes the two from separate slots,
   * 4 and 3.
   */
  @NonNull
  public final TextInputEditText mDescription;

  @NonNull
  public final TextInputLayout mDescriptionLayout;

  @NonNull
  public final TextView mItemName;

  public LayoutInspectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox mCheckBox, TextInputEditText mDescription, TextInputLayout mDescriptionLayout,
      TextView mItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCheckBox = mCheckBox;
    this.mDescription = mDescription;
    this.mDescriptionLayout = mDescriptionLayout;
    this.mItemName = mItemName;
  }

  @NonNull
  public static LayoutInspectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Has the same effect as inflate(inflater, null, false), since the overload below passes null
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInspectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LayoutInspectionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_inspection_item, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutInspectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInspectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A null root with attachToRoot false gives a detached view, while a non-null root with true
    // adds the view to that parent.
    return (LayoutInspectionItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_inspection_item, root, attachToRoot, bindingComponent);
  }

  public static LayoutInspectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInspectionItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having come from layout_inspection_item.
    return (LayoutInspectionItemBinding)bind(bindingComponent, view, R.layout.layout_inspection_item);
  }
}
