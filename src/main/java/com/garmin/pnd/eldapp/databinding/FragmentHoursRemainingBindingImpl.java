/*
 * Concrete binding for the hours remaining layout. It maps the root ScrollView and four bars into
 * a five-slot array and hands the bars to the parent constructor. It keeps the ScrollView in a
 * private field and marks itself dirty. No data feeds the bars through this binding.
 * executeBindings only clears the flag that invalidateAll sets and hasPendingBindings reads.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

public class FragmentHoursRemainingBindingImpl extends FragmentHoursRemainingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is mUntilViolation, slots 2 to 4 are the daily, tomorrow and weekly bars, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.mUntilViolation, 1);
        sViewsWithIds.put(R.id.mDailyHours, 2);
        sViewsWithIds.put(R.id.mHoursTomorrow, 3);
        sViewsWithIds.put(R.id.mWeeklyHours, 4);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentHoursRemainingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root ScrollView plus the four bars.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHoursRemainingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, so the first parameter, mDailyHours, takes
        // bindings[2], and mUntilViolation takes bindings[1].
        super(bindingComponent, root, 0
            , (com.garmin.pnd.eldapp.hos.HoursRemainingBar) bindings[2]
            , (com.garmin.pnd.eldapp.hos.HoursRemainingBar) bindings[3]
            , (com.garmin.pnd.eldapp.hos.HoursRemainingBar) bindings[1]
            , (com.garmin.pnd.eldapp.hos.HoursRemainingBar) bindings[4]
            );
        // The root ScrollView is not exposed to callers; it is kept here only so its tag can be
        // reset.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing the root's tag before setRootTag lets this binding be stored against the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; any nonzero value counts as pending.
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
        synchronized(this) {
            // Resetting to zero is the entire rebind, since no view values are computed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
