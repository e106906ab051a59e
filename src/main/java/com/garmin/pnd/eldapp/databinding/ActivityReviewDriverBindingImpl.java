/*
 * Wires up a layout made of a root LinearLayout, a ScrollView and two included sub-layouts, all
 * found in one mapBindings pass. Lifecycle, invalidation and rebind work is forwarded to the two
 * included bindings. A long of dirty bits records what changed: the include listeners set their
 * own bits, invalidateAll sets a full-rebind bit, and executeBindings clears them all and then
 * runs each include's bindings, binding no values of its own.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityReviewDriverBindingImpl extends ActivityReviewDriverBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root LinearLayout, 1 ScrollView, 2 toolbar include, 3 driver-info include.
        // Each setIncludes names the slot whose view holds an include, plus the slot and layout of
        // that include.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.garmin.pnd.eldapp.R.layout.toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"review_driver_info_view"},
            new int[] {3},
            new int[] {com.garmin.pnd.eldapp.R.layout.review_driver_info_view});
        // No view is found by id here; every slot comes from the include table or from the
        // layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;

    public ActivityReviewDriverBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 4-element array whose indexes match the
        // slots set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityReviewDriverBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: listener 0 watches driverInfo (bindings[3]) and listener 1 watches
        // toolbar (bindings[2]), which is the numbering onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.garmin.pnd.eldapp.databinding.ReviewDriverInfoViewBinding) bindings[3]
            , (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[2]
            );
        // Registers each include as contained by this binding, so its change notices and rebind
        // requests go through here.
        setContainedBinding(this.driverInfo);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so a later bind or getBinding on that view returns
        // this instance.
        setRootTag(root);
        // Runs after field initializers, so it replaces the all-ones start value of mDirtyFlags
        // with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which no field owns, to mark a full rebind; the includes are
                // invalidated separately below.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        driverInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own bits are read under the lock and the includes are asked outside it; any one
            // pending source makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (driverInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        driverInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDriverInfo((com.garmin.pnd.eldapp.databinding.ReviewDriverInfoViewBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.garmin.pnd.eldapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDriverInfo(com.garmin.pnd.eldapp.databinding.ReviewDriverInfoViewBinding DriverInfo, int fieldId) {
        // Only field id 0 from the include dirties this binding, e.g. 0x4 | 0x1 = 0x5; any other
        // id returns false and leaves the bits as they were.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(com.garmin.pnd.eldapp.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Toolbar changes use bit 0x2, so a toolbar change after invalidateAll
                        // leaves 0x6.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Bits are cleared before the includes rebind, so a change reported during the pass
            // stays set for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(driverInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): driverInfo
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
}
