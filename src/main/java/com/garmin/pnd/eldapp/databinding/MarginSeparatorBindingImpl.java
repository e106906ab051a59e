/*
 * Concrete binding for margin_separator. The public constructor has mapBindings walk the inflated
 * root into a one-slot array, and the private one hands slot 0 to the parent as the separator,
 * tags the root and marks itself dirty. With no variables or observed fields, the dirty flag is
 * the only state: invalidateAll sets it to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds margin_separator, a layout with no variables. Its only slot is the root.
 */
public class MarginSeparatorBindingImpl extends MarginSeparatorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no includes and no id table, mapBindings records only the tagged root, which matches
    // the array size of 1 below.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // number of @Bindable variables/fields that have on-change callbacks
  private static final int NUM_LISTENERS = 0;

  public MarginSeparatorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private MarginSeparatorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, NUM_LISTENERS
        , (android.view.View) bindings[0]
        );
    // Clears the tag that mapBindings used to find this view.
    this.mSeparator.setTag(null);
    // Stores this binding on the root so that a lookup from the view, such as
    // DataBindingUtil.getBinding, returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so nothing is stored for any id. The call still reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never leads to a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // There are no views to update; clearing the flag only ends the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
     flag 0 (0x1L): null
     flag mapping end*/
}
