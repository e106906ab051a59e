/*
 * Connects the views of activity_edit_driver to the binding's fields through a six-slot array: the
 * root and the inner column, two includes, and the two buttons found by id. There are no
 * expressions of its own, so a rebind only clears the dirty bits and then runs driverInfo and
 * toolbar, in that order. Bits 0 and 1 record changes reported by the two child bindings, and bit
 * 2 marks a full invalidation. Every access to mDirtyFlags is synchronized on this object.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binds activity_edit_driver. Slot 0 is the root, 1 the scrolled column, 2 the toolbar
 * include, 3 the driver info include, 4 and 5 the buttons.
 */
public class ActivityEditDriverBindingImpl extends ActivityEditDriverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The toolbar include sits inside the root, slot 0, and fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.garmin.pnd.eldapp.R.layout.toolbar});
        // The driver info include sits inside the inner LinearLayout, slot 1, and fills slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"driver_info_view"},
            new int[] {3},
            new int[] {com.garmin.pnd.eldapp.R.layout.driver_info_view});
        // Only the two buttons are looked up by id, at slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mDeactivate, 4);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mResetPassword, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEditDriverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 6 covers the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditDriverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches onFieldChange's cases: 0 for driverInfo and 1 for
        // toolbar.
        super(bindingComponent, root, 2
            , (com.garmin.pnd.eldapp.databinding.DriverInfoViewBinding) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[2]
            );
        // Both LinearLayouts are kept only as private fields; their tags are cleared after
        // mapping.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Both includes are registered as children so that their changes reach this binding.
        setContainedBinding(this.driverInfo);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view so lookups from that view can find it.
        setRootTag(root);
        // Runs after the field initializers, so the all-ones start value becomes 0x4 and both
        // children are invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, the catch-all; the children get their own invalidateAll calls
                // below.
                mDirtyFlags = 0x4L;
        }
        driverInfo.invalidateAll();
        toolbar.invalidateAll();
        // Requests a deferred rebind rather than binding immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either child has pending work; driverInfo is checked before
        // toolbar.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (driverInfo.hasPendingBindings()) {
            return true;
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; true is reported for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both children receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        driverInfo.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 routes to driverInfo and 1 to toolbar; for example, a field id 0 change
        // from the toolbar sets 0x2.
        switch (localFieldId) {
            case 0 :
                return onChangeDriverInfo((com.garmin.pnd.eldapp.databinding.DriverInfoViewBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.garmin.pnd.eldapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDriverInfo(com.garmin.pnd.eldapp.databinding.DriverInfoViewBinding DriverInfo, int fieldId) {
        // Other field ids return false and mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 (0x1) belongs to driverInfo.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.garmin.pnd.eldapp.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 (0x2) belongs to toolbar.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared first so that changes raised while the children bind survive as new bits.
            mDirtyFlags = 0;
        }
        // The driver info form binds before the toolbar.
        executeBindingsOn(driverInfo);
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): driverInfo
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
