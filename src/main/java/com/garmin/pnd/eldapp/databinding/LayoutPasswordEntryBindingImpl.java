/*
 * Creates the password-entry binding by scanning the inflated tree into nine slots, one for the
 * root and one per id in the table. It then passes eight of those slots to the parent constructor
 * in its parameter order and keeps the root LinearLayout in rootLayout. A dirty-flag long starts
 * as all ones, is set to 1 by invalidateAll and is cleared by executeBindings, which updates no
 * views here.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public class LayoutPasswordEntryBindingImpl extends LayoutPasswordEntryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers decide which cast reads which entry below: mCreateTitle is slot 1 but
        // goes second, after mConfirmTitle from slot 5.
        sViewsWithIds.put(R.id.mCreateTitle, 1);
        sViewsWithIds.put(R.id.mPasswordTextLayout, 2);
        sViewsWithIds.put(R.id.mPasswordText, 3);
        sViewsWithIds.put(R.id.mHint, 4);
        sViewsWithIds.put(R.id.mConfirmTitle, 5);
        sViewsWithIds.put(R.id.mRetypeLayout, 6);
        sViewsWithIds.put(R.id.mRetypePasswordTextLayout, 7);
        sViewsWithIds.put(R.id.mRetypePassword, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutPasswordEntryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutPasswordEntryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or construction throws
        // ClassCastException; slots 3 and 8 are both TextInputEditText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Invalidates last, once the fields and the root tag are in place.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the same lock that hasPendingBindings uses makes that check return false
        // once the rebind has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
