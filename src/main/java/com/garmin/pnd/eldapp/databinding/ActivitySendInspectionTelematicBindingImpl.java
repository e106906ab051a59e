/*
 * Concrete binding for activity_send_inspection_telematic. mapBindings fills 10 slots from the
 * inflated tree, the private constructor casts them into the parent's fields, and two more views
 * are kept privately. No expressions are bound here, so every rebind step forwards to the toolbar
 * binding: invalidateAll marks both dirty, hasPendingBindings checks both, and executeBindings
 * clears its own flags and then runs the toolbar's. The constructor ends with invalidateAll, so a
 * first rebind is always scheduled.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public class ActivitySendInspectionTelematicBindingImpl extends ActivitySendInspectionTelematicBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ten slots hold the FrameLayout root (0), the inner LinearLayout (1), the toolbar
        // binding (2) and the seven views with ids (3 to 9).
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The view in slot 1 contains the toolbar include, and its ToolbarBinding is placed in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // Examples of the mapping: R.id.mIcon maps to slot 3, cast to ImageView below, and
        // R.id.mSpinner maps to slot 9, the last slot.
        sViewsWithIds.put(R.id.mIcon, 3);
        sViewsWithIds.put(R.id.mTitle, 4);
        sViewsWithIds.put(R.id.mInstructions, 5);
        sViewsWithIds.put(R.id.mEmailGroup, 6);
        sViewsWithIds.put(R.id.mEmail, 7);
        sViewsWithIds.put(R.id.mSendReport, 8);
        sViewsWithIds.put(R.id.mSpinner, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySendInspectionTelematicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root once and returns the slot array read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySendInspectionTelematicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field order, not slot order: mEmail comes from slot 7, mEmailGroup from
        // slot 6 and mIcon from slot 3.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[8]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags the two container views carried in the layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Makes this binding the toolbar's container before the first invalidation, so the
        // toolbar's rebind requests pass through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // The initializer sets mDirtyFlags to all ones before this body runs. This call lowers it
        // to 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1, the invalidate-all bit, is kept. The toolbar is invalidated
                // directly on the next line.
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
        // With own flags at 0, a dirty toolbar still makes this return true.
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

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed down, so both bindings share one lifecycle for observed data.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled. Other ids return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.garmin.pnd.eldapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.garmin.pnd.eldapp.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, which leads to a rebind request. Any other
        // field id is ignored.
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
            // Flags are cleared first, so a change raised while the toolbar binds sets a new bit
            // and is not lost.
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
