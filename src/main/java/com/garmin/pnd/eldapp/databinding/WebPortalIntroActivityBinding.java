/*
 * Binds the web portal intro layout, exposing its title, description and two buttons as typed
 * fields read from fixed slots. The id table assigns slots 1 to 4, the constructor casts them and
 * tags the root, and one dirty bit (0x1) marks a pending bind. There are no includes, variables or
 * observed fields, so executeBindings only clears that bit.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class WebPortalIntroActivityBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; these ids fill slots 1 to 4, which the constructor reads back by the
        // same indexes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mIntroTitle, 1);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mIntroDescription, 2);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mShareButton, 3);
        sViewsWithIds.put(com.garmin.pnd.eldapp.R.id.mContinueButton, 4);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button mContinueButton;
    @android.support.annotation.NonNull
    public final android.widget.TextView mIntroDescription;
    @android.support.annotation.NonNull
    public final android.widget.TextView mIntroTitle;
    @android.support.annotation.NonNull
    public final android.widget.Button mShareButton;
    /**
     * Root RelativeLayout from slot 0, private since no id maps to it.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Super receives 0 because nothing is observed; mapBindings returns a 5-slot array, and each
     * cast below must match the view type in its slot or a ClassCastException is thrown.
     */
    public WebPortalIntroActivityBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mContinueButton = (android.widget.Button) bindings[4];
        this.mIntroDescription = (android.widget.TextView) bindings[2];
        this.mIntroTitle = (android.widget.TextView) bindings[1];
        this.mShareButton = (android.widget.Button) bindings[3];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout's tag on the root before setRootTag links this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first bind.
        invalidateAll();
    }

    /**
     * Sets bit 0x1 and asks for a rebind; with no child binding there is nothing further to
     * invalidate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True only while bit 0x1 is set, from invalidateAll until executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variables are ignored and true is returned, as the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        return true;
    }

    /**
     * No observed fields, so the switch has no cases and false is always returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Binding has no expressions to apply; it only resets the flags under the lock.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default binding component and attaches under root only when attachToRoot is true.
     */
    @android.support.annotation.NonNull
    public static WebPortalIntroActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static WebPortalIntroActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (WebPortalIntroActivityBinding) android.databinding.DataBindingUtil.inflate(inflater, com.garmin.pnd.eldapp.R.layout.web_portal_intro_activity, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static WebPortalIntroActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached, with null parent and no attach, then wraps the view through bind.
     */
    @android.support.annotation.NonNull
    public static WebPortalIntroActivityBinding inflate(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.garmin.pnd.eldapp.R.layout.web_portal_intro_activity, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static WebPortalIntroActivityBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view's tag must equal this layout's tag string; a mismatch or missing tag throws a
     * RuntimeException that shows the tag found.
     */
    @android.support.annotation.NonNull
    public static WebPortalIntroActivityBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/web_portal_intro_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebPortalIntroActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
