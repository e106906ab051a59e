/*
 * Locates the root and five id'd views of the driver account layout in one pass, hands the five to
 * the parent binding's fields, and keeps a single dirty-flag word. Nothing is bound to data, so
 * the rebind cycle only sets that flag in invalidateAll, reports it through hasPendingBindings and
 * clears it in executeBindings.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Binds activity_driver_account_view, a layout with no variables. Slot 0 is the root, slots 1
 * to 5 the id'd views.
 */
public class ActivityDriverAccountViewBindingImpl extends ActivityDriverAccountViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. The slot numbers must match the casts
    // in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mainContent, 1);
    sViewsWithIds.put(R.id.mAppbar, 2);
    sViewsWithIds.put(R.id.mToolbar, 3);
    sViewsWithIds.put(R.id.mFragmentContainer, 4);
    sViewsWithIds.put(R.id.mBottomBar, 5);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // number of @Bindable variables/fields that have on-change callbacks
  private static final int NUM_LISTENERS = 0;

  public ActivityDriverAccountViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root at 0 plus the five id'd views. mapBindings fills them by walking the
    // tree under root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityDriverAccountViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, NUM_LISTENERS
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so the library can find this binding again from the root
    // view.
    setRootTag(root);
    // The field initializer for mDirtyFlags has already run right after super(), so this call
    // overwrites the all-ones value with 0x1 and schedules one rebind.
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
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all the work there is; no view is updated from data.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
     flag 0 (0x1L): null
     flag mapping end*/
}
