/*
 * Reads the activity_backup_restore hierarchy into an eight-slot array and hands the six id'd
 * views and the toolbar include to the superclass. Slot 0 is the root LinearLayout, slot 1 the
 * toolbar and slots 2 to 7 the id'd views. No variables exist, so mDirtyFlags, guarded by
 * synchronized(this), is the only mutable state: invalidateAll sets 0x2, a toolbar change ORs in
 * 0x1 and executeBindings clears it. Invalidation, lifecycle owner, pending checks and execution
 * are all passed on to the toolbar binding.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garmin.pnd.eldapp.R;

/**
 * Binds activity_backup_restore, a layout with no variables. Rebinding cascades to the
 * included layout.
 */
public class ActivityBackupRestoreBindingImpl extends ActivityBackupRestoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 8 must equal the count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // For example, mCoordinator is slot 2 and is read as bindings[2] for the CoordinatorLayout
        // argument, while mBackupButton at slot 3 is passed first.
        sViewsWithIds.put(R.id.mCoordinator, 2);
        sViewsWithIds.put(R.id.mBackupButton, 3);
        sViewsWithIds.put(R.id.mRestoreTitle, 4);
        sViewsWithIds.put(R.id.mSpinner, 5);
        sViewsWithIds.put(R.id.mNoneText, 6);
        sViewsWithIds.put(R.id.mList, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBackupRestoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eight slots in one walk over root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBackupRestoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, for the toolbar; the view arguments follow the superclass
        // parameter order, so the slots are read out of sequence as 3, 2, 7, 6, 4, 5 and 1.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[5]
            , (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the slot 0 view before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        // Makes the toolbar binding a child of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first bind and overwrites the all-ones initial flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because the toolbar is invalidated directly after.
                mDirtyFlags = 0x2L;
        }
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
        // The toolbar is asked outside the lock, only when this binding has no flags set.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.garmin.pnd.eldapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.garmin.pnd.eldapp.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Field id 0 sets flag 0x1 and returns true; other ids return false.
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
            // Cleared before the toolbar executes, so changes raised during that pass set the
            // flags again.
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
