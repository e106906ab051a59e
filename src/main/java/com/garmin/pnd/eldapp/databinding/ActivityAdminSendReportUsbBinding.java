/*
 * Binds the USB send-report layout, giving typed access to its send button and spinner and keeping
 * the included toolbar in step with it. Static tables place the five views in fixed slots, the
 * constructor casts them and registers the toolbar as a child, and dirty bits record a toolbar
 * change (0x1) or a full invalidation (0x2). executeBindings only clears those bits and rebinds
 * the toolbar, as the layout carries no variables.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ActivityAdminSendReportUsbBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root FrameLayout, 1 the LinearLayout holding the include, 2 the toolbar
        // from R.layout.toolbar, 3 mSendReport and 4 mSpinner.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.garmin.pnd.eldapp.R.layout.toolbar});
        // The id-to-slot pairs here must agree with the bindings[3] and bindings[4] reads in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mSendReport, 3);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mSpinner, 4);
    }
    // views
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Button taken from slot 3 by its id.
     */
    @android.support.annotation.NonNull
    public final android.widget.Button mSendReport;
    @android.support.annotation.NonNull
    public final android.widget.ProgressBar mSpinner;
    // included
    @android.support.annotation.Nullable
    public final com.garmin.pnd.eldapp.databinding.ToolbarBinding toolbar;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Super receives 1 because the toolbar is the single observed field, id 0 in onFieldChange;
     * mapBindings fills the 5-slot array that the casts below index.
     */
    public ActivityAdminSendReportUsbBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mSendReport = (android.widget.Button) bindings[3];
        this.mSpinner = (android.widget.ProgressBar) bindings[4];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags the layout set on both containers; setRootTag below then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.toolbar = (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[2];
        // Without this registration toolbar changes would never reach onChangeToolbar.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Starts with bit 0x2 set and a rebind requested, so the first frame binds the toolbar.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, invalidates the toolbar as well, then asks for a rebind.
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
     * Pending work is reported if this binding's flags are nonzero or the toolbar still has its
     * own pending bindings.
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
     * No variables exist in this layout; every id and value is accepted and ignored.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        return true;
    }

    /**
     * Local field 0 is the toolbar; other ids return false so no rebind is triggered.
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
     * Only field id 0, meaning any property, counts: it ORs in bit 0x1, so flags of 0 become 1 and
     * hasPendingBindings turns true.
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
     * Zeroing happens before the toolbar rebind so a change raised during it is kept as a new bit.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    /**
     * Short form that supplies the default binding component.
     */
    @android.support.annotation.NonNull
    public static ActivityAdminSendReportUsbBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityAdminSendReportUsbBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityAdminSendReportUsbBinding) android.databinding.DataBindingUtil.inflate(inflater, com.garmin.pnd.eldapp.R.layout.activity_admin_send_report_usb, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityAdminSendReportUsbBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with null parent and no attach, then validates through bind.
     */
    @android.support.annotation.NonNull
    public static ActivityAdminSendReportUsbBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.garmin.pnd.eldapp.R.layout.activity_admin_send_report_usb, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityAdminSendReportUsbBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's tag string, including a null tag, with a
     * RuntimeException that shows the tag found.
     */
    @android.support.annotation.NonNull
    public static ActivityAdminSendReportUsbBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_admin_send_report_usb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdminSendReportUsbBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
