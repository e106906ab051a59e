/*
 * Concrete binding for activity_create_password, built on a six-slot array that mapBindings fills
 * from the view tree. Slot 0 is the root LinearLayout, slot 1 the toolbar include and slots 2 to 5
 * the id-mapped views. A dirty bitmask tracks pending work: 0x2 for a full invalidation and 0x1
 * for a change reported by the toolbar, which is local field 0 and the only field observed.
 * Lifecycle owner, invalidation, pending checks and binding execution are all forwarded to the
 * toolbar binding.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityCreatePasswordBindingImpl extends ActivityCreatePasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, covering the root, the toolbar include and the four views registered by id
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.garmin.pnd.eldapp.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mLicenseLayout, 2);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mLicense, 3);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mPassword, 4);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mSave, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings runs before the private constructor, so the views already exist when the
     * parent's final fields are assigned.
     */
    public ActivityCreatePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCreatePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // mLicense comes from slot 3 even though mLicenseLayout is slot 2.
        super(bindingComponent, root, 1
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.garmin.pnd.eldapp.accounts.PasswordEntry) bindings[4]
            , (android.widget.Button) bindings[5]
            , (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, after every field is set, because invalidateAll reads toolbar and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation replaces the mask outright, and any earlier toolbar bit is
                // absorbed into it.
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
        // This binding stays pending while its included toolbar still has work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // For any variableId, this returns true without keeping the value.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar, so the nested binding observes under the same
        // lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding, the only observed field. Any other id
                // returns false.
                return onChangeToolbar((com.garmin.pnd.eldapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.garmin.pnd.eldapp.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks the toolbar bit 0x1.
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
            // Resets the mask under the lock, then flushes the toolbar's pending bindings. This
            // layout has no expressions of its own to apply.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
