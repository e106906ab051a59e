/*
 * Builds the DriverInfoViewBinding fields by mapping an inflated driver_info_view tree into a slot
 * array. sViewsWithIds maps each view id to a slot. mapBindings fills a 27-entry array, with slot
 * 0 for the root LinearLayout and slots 1 to 26 for the id-bearing views. The private constructor
 * then casts each slot into the parent constructor's parameter order. The layout has no variables
 * and no observed fields, so all the binding state is one dirty bit, set on creation or
 * invalidation and cleared when bindings execute.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds driver_info_view, a layout with no variables. Slots follow layout order, each
 * input layout directly before its text field.
 */
public class DriverInfoViewBindingImpl extends DriverInfoViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts, so mapBindings has no included
        // bindings to create.
        sIncludes = null;
        // These slot numbers must match the bindings[] indices read in the private constructor:
        // R.id.mCarrierAddress maps to 18, and bindings[18] is the first argument passed to super,
        // where it becomes mCarrierAddress.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mFirstNameLayout, 1);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mFirstName, 2);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mLastNameLayout, 3);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mLastName, 4);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mLicenseNumLayout, 5);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mLicenseNum, 6);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mJurisdiction, 7);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mDriverIdLayout, 8);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mDriverId, 9);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mExempt, 10);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mExemptNotesLayout, 11);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mExemptNotes, 12);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mCarrierNameLayout, 13);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mCarrierName, 14);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mCarrierUsdotLayout, 15);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mCarrierUsdot, 16);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mCarrierAddressLayout, 17);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mCarrierAddress, 18);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mTimeZone, 19);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mHour, 20);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mMinute, 21);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mSecond, 22);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mWeeklyRule, 23);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mLoadType, 24);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mPersonalConveyance, 25);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mYardMoves, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DriverInfoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 27 covers the 26 mapped ids plus slot 0 for the root; the array must reach
        // index 26, which holds mYardMoves.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private DriverInfoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked. The casts follow the
        // parent's alphabetical parameter order, so the indices jump around: 18, 17, 14, 13 and so
        // on. Reordering either list without the other silently swaps views of the same type.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.Spinner) bindings[20]
            , (android.widget.Spinner) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.Spinner) bindings[24]
            , (android.widget.Spinner) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (android.widget.Spinner) bindings[22]
            , (android.widget.Spinner) bindings[19]
            , (android.widget.Spinner) bindings[23]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            );
        // Slot 0 is the root; it has no entry in sViewsWithIds and is not exposed as a public
        // field, so it is kept privately here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has used the tags to place views.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // The field initializer has already set all 64 dirty bits; invalidateAll narrows this to
        // bit 0 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock: here, in
        // hasPendingBindings and in executeBindings.
        synchronized(this) {
                // Bit 0 is the only flag, because no variables exist; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Runs after the bit is set, so the pass it schedules finds work pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Right after construction mDirtyFlags is 0x1, so this returns true; it returns false
            // once executeBindings has run and before the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the value is ignored and true is returned for every
        // variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the base class was given 0 local fields and no observable is ever
        // registered.
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to push into the views, so executing bindings only clears the
        // flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
