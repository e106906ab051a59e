/*
 * Wires the views of activity_add_record_view into typed fields and keeps the included toolbar
 * binding in step with this one. The static tables tell mapBindings where each view goes in a
 * 12-slot array: slot 0 is the root LinearLayout, slot 1 the toolbar include, and slots 2 to 11
 * the views found by id. The private constructor hands those slots to the superclass, registers
 * the toolbar and requests a first bind. The dirty flags are guarded by synchronized(this):
 * onChangeToolbar and invalidateAll set them, and executeBindings clears them and then only runs
 * the toolbar's pending work.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garmin.pnd.eldapp.R;

/**
 * Binds activity_add_record_view. With no variables, rebinding only cascades to the included
 * toolbar.
 */
public class ActivityAddRecordViewBindingImpl extends ActivityAddRecordViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The size 12 must equal the slot count given to mapBindings in the public constructor; the
    // include table and the id table together fill slots 1 to 11.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // The root view (index 0) contains one include tagged "toolbar", which goes into slot 1 and is
    // inflated from R.layout.toolbar.
    sIncludes.setIncludes(0, 
        new String[] {"toolbar"},
        new int[] {1},
        new int[] {R.layout.toolbar});
    // Maps each view id to its slot; for example R.id.mAnnotation lands in slot 11, and the
    // private constructor casts bindings[11] to TextInputEditText and passes it as the first view
    // argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mDriverName, 2);
    sViewsWithIds.put(R.id.mDutyStatusList, 3);
    sViewsWithIds.put(R.id.mStartTimeLayout, 4);
    sViewsWithIds.put(R.id.mStartTime, 5);
    sViewsWithIds.put(R.id.mEndTimeLayout, 6);
    sViewsWithIds.put(R.id.mEndTime, 7);
    sViewsWithIds.put(R.id.mLocationLayout, 8);
    sViewsWithIds.put(R.id.mLocation, 9);
    sViewsWithIds.put(R.id.mAnnotationLayout, 10);
    sViewsWithIds.put(R.id.mAnnotation, 11);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // number of @Bindable variables/fields that have on-change callbacks
  private static final int NUM_LISTENERS = 1;

  public ActivityAddRecordViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root once and returns the filled slot array, which the private
    // constructor unpacks.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityAddRecordViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the superclass parameter order, not slot order, so each cast must match
    // the slot the id table assigned; a view of another type fails here with ClassCastException.
    super(bindingComponent, root, NUM_LISTENERS
        , (com.google.android.material.textfield.TextInputEditText) bindings[11]
        , (com.google.android.material.textfield.TextInputLayout) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Spinner) bindings[3]
        , (com.google.android.material.textfield.TextInputEditText) bindings[7]
        , (com.google.android.material.textfield.TextInputLayout) bindings[6]
        , (com.google.android.material.textfield.TextInputEditText) bindings[9]
        , (com.google.android.material.textfield.TextInputLayout) bindings[8]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag left on the slot 0 view before setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    // Registers the toolbar binding as contained in this one, so the include is handled as a child
    // of this binding.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Schedules the first bind and replaces the all-ones initial value of mDirtyFlags with 0x2.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are checked under the lock; the toolbar is asked afterwards, outside it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables: any id and value are ignored and true is returned.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment rather than OR drops a pending toolbar flag (0x1), because the toolbar is
      // invalidated directly on the next line.
      mDirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passed on so the toolbar uses the same lifecycle owner as this binding.
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the toolbar binding; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.garmin.pnd.eldapp.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.garmin.pnd.eldapp.databinding.ToolbarBinding Toolbar,
      int fieldId) {
    // Only field id 0 sets flag 0x1; any other field of the toolbar returns false and leaves the
    // flags as they are.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the toolbar runs, so a change raised during that pass sets a
      // fresh flag instead of being lost.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
     flag 0 (0x1L): toolbar
     flag 1 (0x2L): null
     flag mapping end*/
}
