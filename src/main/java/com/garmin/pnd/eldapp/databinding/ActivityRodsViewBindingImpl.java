/*
 * Concrete binding for the activity_rods_view layout. One mapBindings pass fills 32 slots: slot 0
 * is the root LinearLayout, slots 1 and 2 are the toolbar and violation banner includes, and slots
 * 3 to 31 are views located by their ids. The two includes are watched as local fields 0 and 1,
 * and their changes are recorded as dirty bits 0x1 and 0x2, with 0x4 marking a full rebind.
 * executeBindings clears the bits and rebinds both includes in turn, binding no values of its own.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garmin.pnd.eldapp.R;

public class ActivityRodsViewBindingImpl extends ActivityRodsViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // setIncludes on slot 0 puts the toolbar include in slot 1 and the violation banner in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(32);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar", "violation_banner"},
        new int[] {1, 2},
        new int[] {R.layout.toolbar, R.layout.violation_banner});
    // Each entry maps a view id to its slot; these slot numbers must match the casts in the
    // private constructor below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mApprovalButtons, 3);
    sViewsWithIds.put(R.id.mDecline, 4);
    sViewsWithIds.put(R.id.mApprove, 5);
    sViewsWithIds.put(R.id.mDriverTitle, 6);
    sViewsWithIds.put(R.id.mDriverList, 7);
    sViewsWithIds.put(R.id.mDriver, 8);
    sViewsWithIds.put(R.id.mSwapDrivers, 9);
    sViewsWithIds.put(R.id.mCoDriverTitle, 10);
    sViewsWithIds.put(R.id.mCoDriver, 11);
    sViewsWithIds.put(R.id.mAnnotationLabel, 12);
    sViewsWithIds.put(R.id.mAnnotationLayout, 13);
    sViewsWithIds.put(R.id.mAnnotation, 14);
    sViewsWithIds.put(R.id.mDrivingDivider, 15);
    sViewsWithIds.put(R.id.mDutyStatusList, 16);
    sViewsWithIds.put(R.id.mStartDate, 17);
    sViewsWithIds.put(R.id.mStartTimeLayout, 18);
    sViewsWithIds.put(R.id.mStartTime, 19);
    sViewsWithIds.put(R.id.mEndDate, 20);
    sViewsWithIds.put(R.id.mEndTimeLayout, 21);
    sViewsWithIds.put(R.id.mEndTime, 22);
    sViewsWithIds.put(R.id.mLocationLabel, 23);
    sViewsWithIds.put(R.id.mLocationLayout, 24);
    sViewsWithIds.put(R.id.mLocation, 25);
    sViewsWithIds.put(R.id.mNonDrivingDivider, 26);
    sViewsWithIds.put(R.id.mTotalTime, 27);
    sViewsWithIds.put(R.id.mTotalDistance, 28);
    sViewsWithIds.put(R.id.mOdometer, 29);
    sViewsWithIds.put(R.id.mEngineHours, 30);
    sViewsWithIds.put(R.id.mOrigin, 31);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // number of @Bindable variables/fields that have on-change callbacks
  private static final int NUM_LISTENERS = 2;

  public ActivityRodsViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 32 must match the size of sIncludes and cover the highest slot index, 31.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
  }

  private ActivityRodsViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's field-name order, so slot numbers jump around:
    // mAnnotation is slot 14, mAnnotationLabel slot 12, mApprove slot 5. Changing a slot here
    // without its sViewsWithIds entry would hand the wrong view to the field.
    super(bindingComponent, root, NUM_LISTENERS
        , (com.google.android.material.textfield.TextInputEditText) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (com.google.android.material.textfield.TextInputLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.Button) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.Spinner) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[15]
        , (android.widget.Spinner) bindings[16]
        , (android.widget.EditText) bindings[20]
        , (com.google.android.material.textfield.TextInputEditText) bindings[22]
        , (com.google.android.material.textfield.TextInputLayout) bindings[21]
        , (android.widget.TextView) bindings[30]
        , (com.google.android.material.textfield.TextInputEditText) bindings[25]
        , (android.widget.TextView) bindings[23]
        , (com.google.android.material.textfield.TextInputLayout) bindings[24]
        , (android.view.View) bindings[26]
        , (android.widget.TextView) bindings[29]
        , (android.widget.TextView) bindings[31]
        , (android.widget.EditText) bindings[17]
        , (com.google.android.material.textfield.TextInputEditText) bindings[19]
        , (com.google.android.material.textfield.TextInputLayout) bindings[18]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[27]
        , (com.garmin.pnd.eldapp.databinding.ToolbarBinding) bindings[1]
        , (com.garmin.pnd.eldapp.databinding.ViolationBannerBinding) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tag on the root once mapBindings has read it.
    this.mboundView0.setTag(null);
    // Both includes are registered as contained, so their rebind requests reach this binding.
    setContainedBinding(this.toolbar);
    setContainedBinding(this.violationBanner);
    setRootTag(root);
    // Replaces the all-ones start value of mDirtyFlags with 0x4 and schedules the first binding
    // pass.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own bits are read under the lock, then the includes are checked, toolbar first; the first
    // pending source ends the check with true.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
      return true;
    }
    if (violationBanner.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts every variable id, stores nothing and reports true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0x4, which no field owns, is set; each include is invalidated on its own below.
      mDirtyFlags = 4L;
    }
    toolbar.invalidateAll();
    violationBanner.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both includes share this owner for their observations.
    toolbar.setLifecycleOwner(lifecycleOwner);
    violationBanner.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows listener order: 0 toolbar, 1 violation banner; any other id returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((com.garmin.pnd.eldapp.databinding.ToolbarBinding) object, fieldId);
      case 1 :
        return onChangeViolationBanner((com.garmin.pnd.eldapp.databinding.ViolationBannerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeToolbar(com.garmin.pnd.eldapp.databinding.ToolbarBinding Toolbar,
      int fieldId) {
    // Field id 0 sets bit 0x1, e.g. 0x4 after invalidateAll becomes 0x5; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViolationBanner(
      com.garmin.pnd.eldapp.databinding.ViolationBannerBinding ViolationBanner, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // The banner uses bit 0x2, so a banner change plus a toolbar change leaves 0x3 until
          // executeBindings runs.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Cleared before the includes run, so any change they report during the pass stays set for
      // the next one.
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbar);
    executeBindingsOn(violationBanner);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
     flag 0 (0x1L): toolbar
     flag 1 (0x2L): violationBanner
     flag 2 (0x4L): null
     flag mapping end*/
}
