/*
 * Connects an inflated activity_inspection_help view tree to typed fields and keeps its two
 * included bindings, the toolbar and the inspection help view, in step with it. The constructor
 * maps four slots from the tree, hands both included bindings to the parent constructor, adopts
 * them as contained bindings and then marks everything dirty. From then on, each invalidation,
 * pending check, lifecycle owner change and rebind is forwarded to both includes, because this
 * layout has no values of its own to apply. The only state of its own is mDirtyFlags, which is
 * read and cleared under the instance lock.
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
 * Binds activity_inspection_help, a layout with no variables. Rebinding cascades to the
 * included layouts.
 */
public class ActivityInspectionHelpBindingImpl extends ActivityInspectionHelpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots. The first setIncludes puts the toolbar include directly under slot
        // 0 and sends its binding to slot 1. The second puts the help view include inside slot 2,
        // the ScrollView, and sends its binding to slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sIncludes.setIncludes(2,
            new String[] {"inspection_help_view"},
            new int[] {3},
            new int[] {R.layout.inspection_help_view});
        // No view outside the includes is looked up by id, so there is no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView2;

    public ActivityInspectionHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a four-element array by the slot rules above, and the
        // private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityInspectionHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields, index 0 for the toolbar and 1 for the help view,
        // which is what onFieldChange switches on. The base constructor takes the help view
        // binding before the toolbar.
        super(bindingComponent, root, 2
            , (com.garmin.pnd.eldapp.databinding.InspectionHelpViewBinding) bindings[3]
            , (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // This removes the slot marker tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        // Registering both includes as contained routes their rebind requests through this
        // binding. This has to come before invalidateAll, which calls into them.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.mInspectionInfo);
        setRootTag(root);
        // Runs last so that every field is set first. It also replaces the all-ones initial flags
        // with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites rather than ORs. 0x4 is the whole-layout bit, while 0x1 and 0x2
                // only record changes reported by the toolbar and the help view.
                mDirtyFlags = 0x4L;
        }
        // The includes are invalidated too, so a full rebind refreshes their views as well.
        toolbar.invalidateAll();
        mInspectionInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due. The includes are asked only when this binding
            // itself is clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mInspectionInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes share this binding's lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
        mInspectionInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the observed-field order from the super call: 0 is the toolbar and
        // 1 is the help view. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.garmin.pnd.eldapp.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeMInspectionInfo((com.garmin.pnd.eldapp.databinding.InspectionHelpViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.garmin.pnd.eldapp.databinding.ToolbarBinding Toolbar, int fieldId) {
        // fieldId 0 means the whole included binding changed. Only then is bit 0x1 set and true
        // returned so that a rebind follows; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMInspectionInfo(com.garmin.pnd.eldapp.databinding.InspectionHelpViewBinding MInspectionInfo, int fieldId) {
        // Same rule as for the toolbar, but this sets bit 0x2.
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
            // The flags are cleared before the includes run, so a change reported while they
            // execute leaves a fresh bit rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings, then the help view's, since this layout has no
        // views of its own to update.
        executeBindingsOn(toolbar);
        executeBindingsOn(mInspectionInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): mInspectionInfo
        flag 2 (0x4L): null
    flag mapping end*/
}
