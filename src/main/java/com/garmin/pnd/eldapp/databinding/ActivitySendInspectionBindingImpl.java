/*
 * Concrete binding for activity_send_inspection. It asks mapBindings to turn the inflated tree
 * into a 15-slot array, casts each slot into the parent constructor, and keeps its own views in
 * two private fields. The layout binds no expressions of its own, so every rebind step forwards to
 * the included toolbar binding: invalidateAll marks both bindings dirty, hasPendingBindings checks
 * both, setLifecycleOwner passes the owner down, and executeBindings clears its own flags and then
 * runs the toolbar's. Construction ends with invalidateAll, so a first rebind is always requested.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public class ActivitySendInspectionBindingImpl extends ActivitySendInspectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 15 slots hold the FrameLayout root (0), the inner LinearLayout (1), the toolbar
        // binding (2) and the twelve views with ids (3 to 14).
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The view in slot 1 contains the include named toolbar. mapBindings builds its
        // ToolbarBinding from R.layout.toolbar and places it in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // Views located by resource id are mapped to their slots. For example, R.id.mAnnotation
        // maps to slot 4, which the private constructor casts to EditText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mOutputFileCommentSection, 3);
        sViewsWithIds.put(R.id.mAnnotation, 4);
        sViewsWithIds.put(R.id.mDateRangeSection, 5);
        sViewsWithIds.put(R.id.mStart, 6);
        sViewsWithIds.put(R.id.mEnd, 7);
        sViewsWithIds.put(R.id.mFileOptionsSection, 8);
        sViewsWithIds.put(R.id.mSaveReport, 9);
        sViewsWithIds.put(R.id.mVehicleList, 10);
        sViewsWithIds.put(R.id.mDataTransferSection, 11);
        sViewsWithIds.put(R.id.mSupportSection, 12);
        sViewsWithIds.put(R.id.mInspectionHelp, 13);
        sViewsWithIds.put(R.id.mSpinner, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivitySendInspectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root once, so the private constructor only reads
        // the filled slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySendInspectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order, not slot order: mAnnotation comes
        // from slot 4, mDataTransferSection from slot 11 and toolbar from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag this view carried in the layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding as the toolbar's container, so rebind requests from the toolbar
        // are routed through this binding.
        setContainedBinding(this.toolbar);
        // Stores this binding on the root view, so a later bind of the same root can return it.
        setRootTag(root);
        // The initializer first sets mDirtyFlags to all ones, and it runs before this body.
        // invalidateAll then lowers it to 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the invalidate-all bit. The toolbar bit 0x1 is dropped because
                // the next line invalidates the toolbar directly.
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
        // Pending work in the toolbar counts as pending here. For example, with flags at 0 and a
        // dirty toolbar, this still returns true.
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
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is handled. Any other id returns false, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.garmin.pnd.eldapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.garmin.pnd.eldapp.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, which leads ViewDataBinding to request a
        // rebind. Any other field id is ignored.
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
            // Flags are cleared before the toolbar runs. A change raised during the toolbar's
            // bindings therefore sets a fresh bit and is not wiped.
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
