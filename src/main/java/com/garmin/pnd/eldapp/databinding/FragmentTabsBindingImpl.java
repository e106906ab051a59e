/*
 * Concrete binding for fragment_tabs that maps the LinearLayout root and two id'd views into three
 * slots. It keeps the root in a private field and passes the other two to the parent. A single
 * dirty flag is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, which does no view work.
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
 * Binds fragment_tabs, a layout with no variables. Slot 0 is the root, slots 1 and 2 the id'd
 * views.
 */
public class FragmentTabsBindingImpl extends FragmentTabsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Numbers are slots in the array mapBindings fills.
    sViewsWithIds.put(R.id.mTabs, 1);
    sViewsWithIds.put(R.id.mViewPager, 2);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // number of @Bindable variables/fields that have on-change callbacks
  private static final int NUM_LISTENERS = 0;

  public FragmentTabsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 slots: root, TabLayout and ViewPager.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentTabsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // NUM_LISTENERS of 0 means no observed fields are tracked, so onFieldChange always returns
    // false.
    super(bindingComponent, root, NUM_LISTENERS
        , (com.google.android.material.tabs.TabLayout) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Drops the marker tag mapBindings read from the root.
    this.mboundView0.setTag(null);
    // Registers this binding on the root for later lookups.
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets the one flag, so hasPendingBindings returns true until the requested rebind clears
      // it.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
     flag 0 (0x1L): null
     flag mapping end*/
}
