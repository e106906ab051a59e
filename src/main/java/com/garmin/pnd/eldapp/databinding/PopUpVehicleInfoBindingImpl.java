/*
 * Builds the binding for the vehicle-info pop-up layout, whose ScrollView root holds the views
 * with ids mVinTitle, mVinEntryLayout, mVinEntry, mCmvIdTitle and mCmvIdEntry. The constructor
 * indexes the view tree once through sViewsWithIds and hands the typed views to
 * PopUpVehicleInfoBinding. No variables or observables are bound, so the dirty-flag methods only
 * record whether a pass is pending, and executeBindings writes nothing to the views.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class PopUpVehicleInfoBindingImpl extends PopUpVehicleInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id its slot in the bindings array. Slot 0 is kept for the root, so the
        // five ids take slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mVinTitle, 1);
        sViewsWithIds.put(R.id.mVinEntryLayout, 2);
        sViewsWithIds.put(R.id.mVinEntry, 3);
        sViewsWithIds.put(R.id.mCmvIdTitle, 4);
        sViewsWithIds.put(R.id.mCmvIdEntry, 5);
    }
    // views
    @NonNull
    private final ScrollView mRootScrollView;

    public PopUpVehicleInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is one more than the highest slot, 5, so every mapped view fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopUpVehicleInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The CMV ID
        // entry in slot 5 comes first and the VIN title in slot 1 comes last.
        super(bindingComponent, root, 0
                , (EditText) bindings[5]
                , (TextView) bindings[4]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (TextView) bindings[1]
                );
        this.mRootScrollView = (ScrollView) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on root so it can be
        // found again from the view.
        this.mRootScrollView.setTag(null);
        setRootTag(root);
        // Sets one dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so the pass only clears the flag that hasPendingBindings
            // reads.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value with a single bit. requestRebind is called after
                // the lock is released.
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
            // Accepts any variable id, ignores the value and reports it as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
