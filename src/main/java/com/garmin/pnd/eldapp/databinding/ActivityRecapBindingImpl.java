/*
 * Wires the recap layout: a static include table and an id table assign slots in one bindings
 * array. The constructor hands those slots to ActivityRecapBinding and registers the toolbar and
 * both margin separators as contained bindings. mDirtyFlags holds one bit per child (0x1 reclaim
 * separator, 0x2 toolbar, 0x4 total separator) plus 0x8 for a full invalidation, and every update
 * to it happens inside synchronized(this). invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each handle this object and then the children, in the order toolbar, total
 * separator, reclaim separator.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.pnd.eldapp.R;

public class ActivityRecapBindingImpl extends ActivityRecapBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the toolbar include at slot 3, and slot 2 holds two margin_separator
        // includes at slots 4 and 5; the two includes share a layout but each gets its own
        // binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {R.layout.toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"margin_separator", "margin_separator"},
            new int[] {4, 5},
            new int[] {R.layout.margin_separator, R.layout.margin_separator});
        // Plain views found by id take slots 6 to 12; slot 0 is the FrameLayout root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mApplies, 6);
        sViewsWithIds.put(R.id.mLastRestart, 7);
        sViewsWithIds.put(R.id.mOnDutyTomorrow, 8);
        sViewsWithIds.put(R.id.mTotals, 9);
        sViewsWithIds.put(R.id.mPreviousDays, 10);
        sViewsWithIds.put(R.id.mReclaimDays, 11);
        sViewsWithIds.put(R.id.mSpinner, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout boundView0;
    @NonNull
    private final android.widget.LinearLayout boundView1;
    @NonNull
    private final android.widget.LinearLayout boundView2;

    public ActivityRecapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: three container views (0 to 2), three includes (3 to 5) and seven id-mapped
        // views (6 to 12).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRecapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per included binding, matching cases 0 to 2 in onFieldChange; slot 5
        // becomes mReclaimSeparator and slot 4 becomes mTotalSeparator, the reverse of their
        // include order.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.garmin.pnd.eldapp.databinding.MarginSeparatorBinding) bindings[5]
            , (android.widget.ProgressBar) bindings[12]
            , (com.garmin.pnd.eldapp.databinding.MarginSeparatorBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[3]
            );
        // These three container views have no entry in sViewsWithIds; their tags are cleared after
        // mapping.
        this.boundView0 = (android.widget.FrameLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (android.widget.LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (android.widget.LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        // Each include gets this binding as its container, so a rebind request from a child goes
        // through this binding.
        setContainedBinding(this.mReclaimSeparator);
        setContainedBinding(this.mTotalSeparator);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment keeps only flag 3 (0x8) and drops any child bits; each child is then
                // invalidated so that it rebinds as well.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        mTotalSeparator.invalidateAll();
        mReclaimSeparator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes this binding pending too, even when its own flags are
        // zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (mTotalSeparator.hasPendingBindings()) {
            return true;
        }
        if (mReclaimSeparator.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // All three children get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        mTotalSeparator.setLifecycleOwner(lifecycleOwner);
        mReclaimSeparator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a whole-binding change on the toolbar arrives as localFieldId 1 with fieldId 0
        // and sets 0x2; an index outside 0 to 2 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMReclaimSeparator((com.garmin.pnd.eldapp.databinding.MarginSeparatorBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.garmin.pnd.eldapp.databinding.ToolbarBinding) object, fieldId);
            case 2 :
                return onChangeMTotalSeparator((com.garmin.pnd.eldapp.databinding.MarginSeparatorBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole binding
    private boolean onChangeMReclaimSeparator(com.garmin.pnd.eldapp.databinding.MarginSeparatorBinding MReclaimSeparator, int fieldId) {
        // Any other fieldId returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.garmin.pnd.eldapp.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Same test as for the reclaim separator, but it sets the toolbar bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMTotalSeparator(com.garmin.pnd.eldapp.databinding.MarginSeparatorBinding MTotalSeparator, int fieldId) {
        // Sets 0x4, the total separator bit; this field comes from slot 4 in the constructor.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset before the children run, so a change raised while they execute sets
            // a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // The children run in the same order that invalidateAll uses to invalidate them.
        executeBindingsOn(toolbar);
        executeBindingsOn(mTotalSeparator);
        executeBindingsOn(mReclaimSeparator);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mReclaimSeparator
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): mTotalSeparator
        flag 3 (0x8L): null
    flag mapping end*/
}
