/*
 * Builds the stepper binding over a LinearLayout root holding an older button, a tab strip and a
 * newer button. mapBindings fills a four-slot array using sViewsWithIds, and the constructor
 * passes the typed slots to StepperBinding. No variables are bound, so the only state kept is the
 * flag showing whether a pass is pending.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.tabs.TabLayout;

public class StepperBindingImpl extends StepperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 go to mOlder, mTabs and mNewer in that order, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mOlder, 1);
        sViewsWithIds.put(R.id.mTabs, 2);
        sViewsWithIds.put(R.id.mNewer, 3);
    }
    // views
    @NonNull
    private final LinearLayout mRootLinearLayout;

    public StepperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is one more than the highest slot, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private StepperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mNewer is slot 3 but the first argument, and mOlder is slot 1 but the second. The casts
        // follow the parent's parameter order, not slot numbers.
        super(bindingComponent, root, 0
                , (Button) bindings[3]
                , (Button) bindings[1]
                , (TabLayout) bindings[2]
                );
        this.mRootLinearLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on root so it can be
        // found from the view.
        this.mRootLinearLayout.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only clears the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value with a single bit, then requests the rebind outside
                // the lock.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id and ignores the value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
