/*
 * Binds fragment_inspection, whose tree holds a CoordinatorLayout root, a ViewPager, a
 * LinearLayout hosting an included stepper layout, a ProgressBar and a FloatingActionButton. The
 * include has its own StepperBinding, registered as observed field 0. Changes it reports set bit
 * 0x1 of mDirtyFlags, while invalidateAll sets bit 0x2. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to the stepper binding, so parent and child
 * act as one unit.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garmin.pnd.eldapp.R;

/**
 * Binds fragment_inspection, a layout with no variables. Rebinding cascades to the
 * included layout.
 */
public class FragmentInspectionBindingImpl extends FragmentInspectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 root, 1 ViewPager, 2 the LinearLayout holding the include, 3 the
        // StepperBinding, 4 ProgressBar, 5 FloatingActionButton.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The view in slot 2 contains one include tagged "stepper". Its binding is placed in slot
        // 3 and inflated from R.layout.stepper.
        sIncludes.setIncludes(2,
            new String[] {"stepper"},
            new int[] {3},
            new int[] {R.layout.stepper});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mReport, 1);
        sViewsWithIds.put(R.id.mProgressBar, 4);
        sViewsWithIds.put(R.id.mGoToSend, 5);
    }

    public FragmentInspectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentInspectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, which leaves room for the stepper binding as observed
        // field 0. The arguments follow the parent's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (com.garmin.pnd.eldapp.databinding.StepperBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mCoordinator.setTag(null);
        this.stepperLayout.setTag(null);
        // Registers the stepper binding as a child so its change notices arrive in onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.stepper);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, because bit 0x1 is reserved for stepper changes. For example, a
                // stepper change after this raises the flags to 0x3, which stays pending until
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Also marks the child dirty, so a full refresh redraws the included layout too.
        stepper.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags can be clear while the child still has work, so both are checked.
        if (stepper.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner.
        stepper.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStepper((com.garmin.pnd.eldapp.databinding.StepperBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepper(com.garmin.pnd.eldapp.databinding.StepperBinding Stepper, int fieldId) {
        // fieldId 0 means the whole child binding changed. Any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after clearing own flags, so the include is refreshed
        // in the same pass.
        executeBindingsOn(stepper);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): stepper
        flag 1 (0x2L): null
    flag mapping end*/
}
