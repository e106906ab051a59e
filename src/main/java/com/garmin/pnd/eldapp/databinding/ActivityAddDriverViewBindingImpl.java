/*
 * Maps activity_add_driver_view's views and its two includes into a four-slot array and hands the
 * included bindings to ActivityAddDriverViewBinding. Each included binding is a local field whose
 * changes set a dirty bit. hasPendingBindings checks this binding's bits and then each include,
 * and executeBindings clears the bits and runs both includes' bindings. The layout has no
 * variables of its own, so all binding work goes through the includes.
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
 * Binds activity_add_driver_view. Slot 0 is the root, 1 the ScrollView, 2 the toolbar
 * include and 3 the driver info include.
 */
public class ActivityAddDriverViewBindingImpl extends ActivityAddDriverViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The toolbar is included in the root view (slot 0), and its binding lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.garmin.pnd.eldapp.R.layout.toolbar});
        // The driver info form is included in the ScrollView in slot 1, not in the root, and its
        // binding lands in slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"driver_info_view"},
            new int[] {3},
            new int[] {com.garmin.pnd.eldapp.R.layout.driver_info_view});
        // No view is looked up by id, so the slots are filled only from the root, the ScrollView
        // and the two includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddDriverViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddDriverViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is driverInfo and 1 is the toolbar, the numbering onFieldChange
        // switches on. Slot 3 comes before slot 2 here because the superclass takes driverInfo
        // first.
        super(bindingComponent, root, 2
            , (com.garmin.pnd.eldapp.databinding.DriverInfoViewBinding) bindings[3]
            , (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        // Both included bindings are tied to this one, so their rebind requests come here.
        setContainedBinding(this.driverInfo);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit with no field behind it; setting it keeps mDirtyFlags non-zero
                // until the next executeBindings.
                mDirtyFlags = 0x4L;
        }
        driverInfo.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first, then each include in turn; any pending
        // include makes the whole layout pending.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        driverInfo.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDriverInfo((com.garmin.pnd.eldapp.databinding.DriverInfoViewBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.garmin.pnd.eldapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDriverInfo(com.garmin.pnd.eldapp.databinding.DriverInfoViewBinding DriverInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A driverInfo change with fieldId 0 sets bit 0x1; toolbar changes set 0x2
                    // instead.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.garmin.pnd.eldapp.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(driverInfo);
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): driverInfo
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
