/*
 * Binds inspection_help_view, which includes elog_important_info_item as a child binding.
 * mapBindings fills seven slots: the root LinearLayout in 0, the included child binding in 1, and
 * id'd views in 2 to 6. The child is registered as contained and observed as local field 0. Two
 * dirty bits are used: 0x2 from invalidateAll and 0x1 when the child reports a change. Invalidate,
 * pending checks, lifecycle owner and execution all reach the child too, so the pair behaves as
 * one unit.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garmin.pnd.eldapp.R;

public class InspectionHelpViewBindingImpl extends InspectionHelpViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 7 to match the slot count; setIncludes(0, ...) says the root in slot 0 holds an
        // include of elog_important_info_item whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"elog_important_info_item"},
            new int[] {1},
            new int[] {R.layout.elog_important_info_item});
        sViewsWithIds = new SparseIntArray();
        // Ids start at 2 because slots 0 and 1 are already taken by the root and the include.
        sViewsWithIds.put(R.id.mModelNum, 2);
        sViewsWithIds.put(R.id.mAppSwVersion, 3);
        sViewsWithIds.put(R.id.mFmcsaRegisteredEldList, 4);
        sViewsWithIds.put(R.id.mReferenceGuide, 5);
        sViewsWithIds.put(R.id.mOnlineHelp, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InspectionHelpViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private InspectionHelpViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for observing mRoadsideInfo.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (com.garmin.pnd.eldapp.databinding.ElogImportantInfoItemBinding) bindings[1]
            );
        // Registers the child with this binding so that its changes reach onFieldChange as local
        // field 0.
        setContainedBinding(this.mRoadsideInfo);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for a full invalidate; it replaces any pending 0x1 because the
                // child is invalidated next as well.
                mDirtyFlags = 0x2L;
        }
        // Without this, the child's views would keep their old values after a full invalidate.
        mRoadsideInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock: this binding is pending if either its own flags or the child's
        // are set.
        if (mRoadsideInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so LiveData in the included layout follows this
        // binding's lifecycle.
        mRoadsideInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field; any other id falls through to false.
                return onChangeMRoadsideInfo((com.garmin.pnd.eldapp.databinding.ElogImportantInfoItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMRoadsideInfo(com.garmin.pnd.eldapp.databinding.ElogImportantInfoItemBinding MRoadsideInfo, int fieldId) {
        // field id 0 means the whole included binding changed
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
            // Flags are cleared before the child runs, so a change the child reports during its
            // execution sets a fresh bit rather than being lost.
            mDirtyFlags = 0;
        }
        // Executes the child's pending bindings now, in the same pass.
        executeBindingsOn(mRoadsideInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
