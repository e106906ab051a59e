/*
 * Concrete binding for activity_create_freight. The constructor has mapBindings walk the view tree
 * once into a seven-slot array, passes slots 1 to 6 to the parent's final fields and keeps slot 0
 * as the root LinearLayout. One dirty bitmask tracks pending work: 0x2 marks a full invalidation
 * and 0x1 a change reported by the included toolbar, which is the only observed field.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * toolbar binding, which keeps the nested layout in step with this one.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityCreateFreightBindingImpl extends ActivityCreateFreightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is the toolbar include declared on the root, and 2 to 6
        // are the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {com.garmin.pnd.eldapp.R.layout.toolbar});
        // Maps each view id to its array slot so mapBindings can place the view. These numbers
        // must match the casts in the private constructor, for example mDescriptor in slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mCoordinator, 2);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mFreightTitle, 3);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mDescriptor, 4);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mStart, 5);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mEnd, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityCreateFreightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCreateFreightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view carried from the layout, which leaves the view's tag free
        // for other use.
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one as its parent. The constructor must do this after
        // super has stored toolbar, because this.toolbar is read here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because a full invalidation supersedes a pending
                // toolbar-change bit.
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
        // Pending work inside the toolbar counts as pending for this binding, even when its own
        // mask is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored for any variableId, and the method reports true whatever id or
            // value it receives.
            return variableSet;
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
    private boolean onChangeToolbar(com.garmin.pnd.eldapp.databinding.ToolbarBinding Toolbar, int fieldId) {
        // A fieldId of 0 means the whole observed object changed. That sets bit 0x1 and returns
        // true; any other fieldId leaves the mask alone and returns false.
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
            // Clears the mask under the lock first. This layout applies no expressions of its own,
            // so the only remaining work is running the toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
