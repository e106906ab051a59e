/*
 * Maps the co-driver button's root and four id'd views into five slots, hands them to the parent's
 * fields, and tracks pending work in a one-bit mask. invalidateAll sets the bit and requests a
 * rebind, and hasPendingBindings reports it. executeBindings only clears it, as nothing is
 * observed or bound.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Binds co_driver_subtext_button, a layout with no variables. The root mCoDriverButtonArea is slot
 * 0.
 */
public class CoDriverSubtextButtonBindingImpl extends CoDriverSubtextButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 must match the casts in the private constructor; slot 1, for example, is
        // cast to ImageView for mIcon.
        sViewsWithIds.put(R.id.mIcon, 1);
        sViewsWithIds.put(R.id.mCoDriverMainText, 2);
        sViewsWithIds.put(R.id.mCoDriverPrimarySubtext, 3);
        sViewsWithIds.put(R.id.mCoDriverRightIcon, 4);
    }

    public CoDriverSubtextButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CoDriverSubtextButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0. The root slot goes to the parent as mCoDriverButtonArea, so
        // this class keeps no separate root field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the root's tag through the parent field; setRootTag then ties the root to this
        // binding.
        this.mCoDriverButtonArea.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask, which the field initializer sets before this body
        // runs, with 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false: with no observed fields, no change can mark work.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
