/*
 * Concrete binding for activity_create_rods_report. It uses a ten-slot array from mapBindings:
 * slot 0 is a root FrameLayout, slot 1 a LinearLayout that holds the toolbar include, and slots 3
 * to 9 the id-mapped views. Both untagged containers are kept privately and only have their tags
 * cleared. A dirty bitmask with 0x2 for full invalidation and 0x1 for toolbar changes governs
 * rebinding. Every rebind, pending check and lifecycle call is forwarded to the toolbar, the only
 * observed field.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityCreateRodsReportBindingImpl extends ActivityCreateRodsReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 and 1 are the two containers, 2 is the toolbar, and 3 to 9 are the views
        // mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include is registered on slot 1, not the root, because the toolbar sits inside the
        // inner LinearLayout. Moving it in the layout changes this index.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.garmin.pnd.eldapp.R.layout.toolbar});
        // Each id maps to the slot its cast reads in the private constructor. For example,
        // mSpinner is registered as 9 and read from bindings[9].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mCoordinator, 3);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mStart, 4);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mEnd, 5);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mAdditional, 6);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mSaveReport, 7);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mExportReport, 8);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mSpinner, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityCreateRodsReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCreateRodsReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's name-ordered parameters, so slots appear out of order. For
        // example, mExportReport takes slot 8 before mSaveReport takes slot 7.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // The inner container gets no public field. It is stored only so its layout tag can be
        // cleared, like the root's.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Must follow super, which is where this.toolbar is assigned.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask, which drops a pending 0x1 into the broader invalidation.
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
        // Returns true while the nested toolbar binding still has pending work, even if this mask
        // is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The value is discarded and true is returned for every variableId.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar's lifecycle owner the same as this binding's.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, the single field reserved by the 1 passed to
                // super.
                return onChangeToolbar((com.garmin.pnd.eldapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.garmin.pnd.eldapp.databinding.ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks the toolbar bit only for fieldId 0, which means the whole object
                    // changed; other ids return false.
                    mDirtyFlags |= 0x1L;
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
        // With the mask cleared, the only remaining work is executing the toolbar's bindings.
        executeBindingsOn(toolbar);
    }
}
