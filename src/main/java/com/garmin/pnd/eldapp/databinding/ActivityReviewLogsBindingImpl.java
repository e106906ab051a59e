/*
 * Concrete binding for the activity_review_logs layout. One mapBindings pass fills four slots: the
 * CoordinatorLayout root, a LinearLayout holding the toolbar include, the toolbar binding, and
 * mList, which is found by id. The toolbar include is its only observed field: a toolbar change
 * sets bit 0x1, invalidateAll sets the full-rebind bit 0x2, and executeBindings clears both and
 * rebinds the toolbar.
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

public class ActivityReviewLogsBindingImpl extends ActivityReviewLogsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The view in slot 1 holds the toolbar include, which is bound as slot 2.
    sIncludes.setIncludes(1, 
        new String[] {"toolbar"},
        new int[] {2},
        new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    // mList is matched by its id rather than by a binding tag and lands in slot 3.
    sViewsWithIds.put(R.id.mList, 3);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  // number of @Bindable variables/fields that have on-change callbacks
  private static final int NUM_LISTENERS = 1;

  public ActivityReviewLogsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityReviewLogsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root CoordinatorLayout, passed as mCoordinator; NUM_LISTENERS is 1, so
    // the toolbar is local field 0.
    super(bindingComponent, root, NUM_LISTENERS
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[2]
        );
    this.mCoordinator.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.toolbar);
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
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2L is flag 1, which no field owns and which means rebind everything; a later toolbar
      // change makes it 0x3.
      mDirtyFlags = 2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.garmin.pnd.eldapp.databinding.ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.garmin.pnd.eldapp.databinding.ToolbarBinding Toolbar,
      int fieldId) {
    // Only field id 0 dirties this binding; other ids return false and leave the flags untouched.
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
      // Clearing before the toolbar rebinds keeps any change reported during the pass for the next
      // one.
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
