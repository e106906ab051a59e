/*
 * Binds the rating test layout's views without any data expressions. A static id table gives each
 * of the 16 views a fixed slot, and the constructor passes those slots to the fields of
 * ActivityRatingTestBinding. There are no included layouts and no observed fields. As a result,
 * onFieldChange always returns false and executeBindings does nothing except clear mDirtyFlags.
 * The flag word still records whether a pass is due: invalidateAll sets it, executeBindings resets
 * it, and hasPendingBindings reads it under the same lock.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.pnd.eldapp.R;

public class ActivityRatingTestBindingImpl extends ActivityRatingTestBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include entries: every view is found either as the root (slot 0) or by its id.
        sIncludes = null;
        // Slots 1 to 16; for example R.id.ActionsTitle maps to 11, and bindings[11] is passed
        // first because ActionsTitle is the parent constructor's first view parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusTitle, 1);
        sViewsWithIds.put(R.id.positiveEventLabel, 2);
        sViewsWithIds.put(R.id.positiveEventCount, 3);
        sViewsWithIds.put(R.id.negativeEventLabel, 4);
        sViewsWithIds.put(R.id.negativeEventTime, 5);
        sViewsWithIds.put(R.id.criteriaMetLabel, 6);
        sViewsWithIds.put(R.id.criteriaMetValue, 7);
        sViewsWithIds.put(R.id.promptDismissedLabel, 8);
        sViewsWithIds.put(R.id.promptDismissedValue, 9);
        sViewsWithIds.put(R.id.infoDivider, 10);
        sViewsWithIds.put(R.id.ActionsTitle, 11);
        sViewsWithIds.put(R.id.simulateConnect, 12);
        sViewsWithIds.put(R.id.simulateNegativeEvent, 13);
        sViewsWithIds.put(R.id.satisfyRequirements, 14);
        sViewsWithIds.put(R.id.dissatisfyRequirements, 15);
        sViewsWithIds.put(R.id.resetDismissal, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public ActivityRatingTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the 16 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRatingTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing on this binding is observed for changes.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[15]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag after mapping; setRootTag then records this binding on root.
        this.boundView0.setTag(null);
        setRootTag(root);
        // Turns the all-ones starting value into 0x1 and requests a first pass, even though that
        // pass only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and marks a full invalidation.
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
            // Nothing is stored; the method returns true for every variableId and value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever recorded.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the entire pass, because there are no expressions or child
            // bindings to update.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
