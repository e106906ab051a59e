/*
 * Binds the image_subtext_button layout with no variables and no observed fields. mapBindings
 * fills seven slots: slot 0 is the root LinearLayout, which is passed straight in as mButtonArea,
 * and slots 1 to 6 hold the id'd views. The constructor clears the root's tag, stores this binding
 * on it and invalidates. Rebinding only toggles one dirty bit.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public class ImageSubtextButtonBindingImpl extends ImageSubtextButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root; mButtonArea needs no entry, since it is
        // slot 0.
        sViewsWithIds.put(R.id.mIcon, 1);
        sViewsWithIds.put(R.id.mMainText, 2);
        sViewsWithIds.put(R.id.mPrimarySubtext, 3);
        sViewsWithIds.put(R.id.mSecondarySubtext, 4);
        sViewsWithIds.put(R.id.mRightIconArea, 5);
        sViewsWithIds.put(R.id.mRightIcon, 6);
    }

    public ImageSubtextButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImageSubtextButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the base constructor's, so slots appear out of order: mRightIcon
        // is slot 6 but fifth, and mSecondarySubtext is slot 4 but last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // mButtonArea is the root here, so this clears the root's tag before setRootTag stores the
        // binding on it.
        this.mButtonArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit, standing for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between an invalidate and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, yet true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flags; no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
