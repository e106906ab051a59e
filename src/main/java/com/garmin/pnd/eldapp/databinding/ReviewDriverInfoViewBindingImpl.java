/*
 * Builds the driver info binding over a LinearLayout root holding thirty TextViews in label and
 * value pairs. sViewsWithIds gives every view id a slot, mapBindings fills a 31-slot array from
 * the tree in one walk, and the private constructor casts the slots and passes them to
 * ReviewDriverInfoViewBinding. Nothing is bound by expression, so after construction the only
 * state is a dirty flag, which a scheduled pass clears.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public class ReviewDriverInfoViewBindingImpl extends ReviewDriverInfoViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Labels take odd slots and each value takes the next even slot, from 1 for mNameLabel to
        // 30 for mYardMoves. Slot 0 stays free for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mNameLabel, 1);
        sViewsWithIds.put(R.id.mName, 2);
        sViewsWithIds.put(R.id.mLicenseNumLabel, 3);
        sViewsWithIds.put(R.id.mLicenseNum, 4);
        sViewsWithIds.put(R.id.mJurisdictionLabel, 5);
        sViewsWithIds.put(R.id.mJurisdiction, 6);
        sViewsWithIds.put(R.id.mDriverIdLabel, 7);
        sViewsWithIds.put(R.id.mDriverId, 8);
        sViewsWithIds.put(R.id.mExemptLabel, 9);
        sViewsWithIds.put(R.id.mExempt, 10);
        sViewsWithIds.put(R.id.mExemptNotesLabel, 11);
        sViewsWithIds.put(R.id.mExemptNotes, 12);
        sViewsWithIds.put(R.id.mCarrierNameLabel, 13);
        sViewsWithIds.put(R.id.mCarrierName, 14);
        sViewsWithIds.put(R.id.mCarrierUsdotLabel, 15);
        sViewsWithIds.put(R.id.mCarrierUsdot, 16);
        sViewsWithIds.put(R.id.mCarrierAddressLabel, 17);
        sViewsWithIds.put(R.id.mCarrierAddress, 18);
        sViewsWithIds.put(R.id.mTimeZoneLabel, 19);
        sViewsWithIds.put(R.id.mTimeZone, 20);
        sViewsWithIds.put(R.id.mStartTimeLabel, 21);
        sViewsWithIds.put(R.id.mStartTime, 22);
        sViewsWithIds.put(R.id.mWeeklyRuleLabel, 23);
        sViewsWithIds.put(R.id.mWeeklyRule, 24);
        sViewsWithIds.put(R.id.mLoadTypeLabel, 25);
        sViewsWithIds.put(R.id.mLoadType, 26);
        sViewsWithIds.put(R.id.mPersonalConveyanceLabel, 27);
        sViewsWithIds.put(R.id.mPersonalConveyance, 28);
        sViewsWithIds.put(R.id.mYardMovesLabel, 29);
        sViewsWithIds.put(R.id.mYardMoves, 30);
    }
    // views
    @NonNull
    private final LinearLayout mRootLinearLayout;

    public ReviewDriverInfoViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is one more than the highest slot, 30, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ReviewDriverInfoViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's alphabetical parameter order, not by slot number.
        // mCarrierAddress is slot 18 but comes first, and mYardMovesLabel is slot 29 and comes
        // last. A new view needs a new slot in sViewsWithIds, a larger count and an argument in
        // the matching position here.
        super(bindingComponent, root, 0
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[28]
                , (TextView) bindings[27]
                , (TextView) bindings[22]
                , (TextView) bindings[21]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
                , (TextView) bindings[24]
                , (TextView) bindings[23]
                , (TextView) bindings[30]
                , (TextView) bindings[29]
                );
        this.mRootLinearLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root.
        this.mRootLinearLayout.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit and a scheduled pass, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Uses the same lock as invalidateAll and hasPendingBindings, so all three read and
            // write the flag consistently across threads.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any earlier value is replaced by the single bit before the rebind is requested
                // outside the lock.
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
        // Returns true for every id and ignores the value, since no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so a field change never marks anything dirty.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
