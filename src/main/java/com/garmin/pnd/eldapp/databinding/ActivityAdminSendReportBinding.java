/*
 * Binds the admin send-report layout to typed view fields and keeps its included toolbar in step
 * with it. The static tables tell mapBindings which of 11 slots each view fills, and the
 * constructor casts those slots into fields and registers the toolbar as a child binding. A
 * toolbar property change sets dirty bit 0x1 through onFieldChange and onChangeToolbar, while
 * invalidateAll sets bit 0x2. executeBindings clears the bits and rebinds only the toolbar,
 * because this layout has no variables or expressions of its own. Callers get an instance through
 * the static inflate or bind methods.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityAdminSendReportBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root FrameLayout, 1 the LinearLayout holding the include, 2 the
        // toolbar, and 3 to 10 the views with ids; slot 1 hosts the include tagged toolbar, which
        // is placed in slot 2 and inflated from R.layout.toolbar.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.garmin.pnd.eldapp.R.layout.toolbar});
        // Maps each view id to its slot, so mAnnotation lands in bindings[3] and mSpinner in
        // bindings[10]; the constructor must read the same indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mAnnotation, 3);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mStart, 4);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mEnd, 5);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mSaveReport, 6);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mVehicleList, 7);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mUsbMenu, 8);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mBluetoothMenu, 9);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mSpinner, 10);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button mBluetoothMenu;
    @android.support.annotation.NonNull
    public final android.widget.EditText mEnd;
    /**
     * Root view from slot 0; it has no id in the table above, so it is kept private.
     */
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @android.support.annotation.NonNull
    public final android.widget.Button mSaveReport;
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar mSpinner;
    @android.support.annotation.NonNull
    public final android.widget.EditText mStart;
    @android.support.annotation.NonNull
    public final android.widget.Button mUsbMenu;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout mVehicleList;
    @android.support.annotation.NonNull
    public final android.widget.EditText mAnnotation;
    // included
    @android.support.annotation.Nullable
    public final com.garmin.pnd.eldapp.databinding.ToolbarBinding toolbar;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * The 1 passed to super reserves one observed local field, the toolbar, which onFieldChange
     * later receives as localFieldId 0. mapBindings walks the view tree once and returns the
     * 11-slot array, and each cast below must match the view type in its slot or a
     * ClassCastException is thrown.
     */
    public ActivityAdminSendReportBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mBluetoothMenu = (android.widget.Button) bindings[9];
        this.mEnd = (android.widget.EditText) bindings[5];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the layout placed on these views; setRootTag below then links this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mSaveReport = (android.widget.Button) bindings[6];
        this.mSpinner = (android.widget.ProgressBar) bindings[10];
        this.mStart = (android.widget.EditText) bindings[4];
        this.mUsbMenu = (android.widget.Button) bindings[8];
        this.mVehicleList = (android.widget.LinearLayout) bindings[7];
        this.mAnnotation = (android.widget.EditText) bindings[3];
        this.toolbar = (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[2];
        // Registers the toolbar as a child so its property changes reach onFieldChange;
        // invalidateAll and executeBindings depend on this field being set.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    /**
     * Assigns bit 0x2 instead of OR-ing it, which also drops a pending toolbar bit 0x1, then
     * passes the invalidation on to the toolbar before requesting a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True when either this binding's bits or the toolbar's state is dirty; for example, after
     * onChangeToolbar sets 0x1 it stays true until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The layout declares no variables, so the id and value are ignored and true is returned for
     * any input.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        return true;
    }

    /**
     * Only local field 0, the toolbar, is watched; any other id counts as no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.garmin.pnd.eldapp.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means some toolbar property changed: bit 0x1 is set and true tells the caller a
     * rebind is needed. Any other field id leaves the flags alone and returns false.
     */
    private boolean onChangeToolbar(com.garmin.pnd.eldapp.databinding.ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of any property
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Flags are zeroed under the lock before the toolbar runs, so a change that arrives during
     * that rebind sets a fresh bit instead of being lost.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    /**
     * Uses the default binding component and attaches under root only when attachToRoot is true.
     */
    @android.support.annotation.NonNull
    public static ActivityAdminSendReportBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflation goes through DataBindingUtil with this layout's id, and the result is cast to this
     * type.
     */
    @android.support.annotation.NonNull
    public static ActivityAdminSendReportBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAdminSendReportBinding) android.databinding.DataBindingUtil.inflate(inflater, com.garmin.pnd.eldapp.R.layout.activity_admin_send_report, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityAdminSendReportBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params apply, then checks and wraps the view
     * through bind.
     */
    @android.support.annotation.NonNull
    public static ActivityAdminSendReportBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.garmin.pnd.eldapp.R.layout.activity_admin_send_report, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityAdminSendReportBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view's tag must equal this layout's tag string; a view from another layout, or one with
     * no tag, throws a RuntimeException whose message shows the tag that was found.
     */
    @android.support.annotation.NonNull
    public static ActivityAdminSendReportBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_admin_send_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdminSendReportBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
