/*
 * Binds the hours_remaining_bar layout by finding its views by id; it has no variables or observed
 * fields, only one dirty bit. The public constructor has mapBindings walk the root into a
 * seven-slot array, with the root LinearLayout in slot 0 and the views from the id table in slots
 * 1 to 6. The private constructor then passes those slots to the base fields, tags the root and
 * invalidates. invalidateAll sets the bit and requests a rebind, and executeBindings only clears
 * it, so a rebind changes no view.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public class HoursRemainingBarBindingImpl extends HoursRemainingBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings resolves only the plain ids in the table below.
        sIncludes = null;
        // Each id maps to its slot in the array mapBindings returns; slot 0 is kept for the root,
        // so the numbers start at 1 and must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mTitle, 1);
        sViewsWithIds.put(R.id.mProgressBar, 2);
        sViewsWithIds.put(R.id.mButtonArea, 3);
        sViewsWithIds.put(R.id.mTimeLeft, 4);
        sViewsWithIds.put(R.id.mSubtext, 5);
        sViewsWithIds.put(R.id.mIcon, 6);
    }
    /**
     * The root view from slot 0; it has no id entry in the table.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HoursRemainingBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size, the root plus six id'd views; a new view in the layout needs both a
        // larger count and a table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HoursRemainingBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The arguments follow the base
        // constructor's order, not slot order: mButtonArea comes first but is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.garmin.pnd.eldapp.hos.HoursProgressBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding stored on the
        // root, where later lookups of the root view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, so the all-ones initial value lasts only until the
                // constructor calls this method.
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
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notice never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the bit under the same lock that invalidateAll uses; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
