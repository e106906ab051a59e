/*
 * Maps the prompt's root and six id'd views into a seven-slot array, casts them into the parent's
 * fields, and keeps a one-bit dirty mask. No field is observed here, so onFieldChange never marks
 * work. invalidateAll sets the bit, hasPendingBindings reports it, and executeBindings only clears
 * it.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;

/**
 * Binds annotation_location_prompt, a layout with no variables. Slot 0 is the root, slots 1 to 6
 * the id'd views.
 */
public class AnnotationLocationPromptBindingImpl extends AnnotationLocationPromptBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no includes, so mapping only matches views by id.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor; slot 3, for example,
    // becomes mAnnotation.
    sViewsWithIds.put(R.id.mSummary, 1);
    sViewsWithIds.put(R.id.mAnnotationLayout, 2);
    sViewsWithIds.put(R.id.mAnnotation, 3);
    sViewsWithIds.put(R.id.mLocationLayout, 4);
    sViewsWithIds.put(R.id.mLocation, 5);
    sViewsWithIds.put(R.id.mLocationHint, 6);
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // number of @Bindable variables/fields that have on-change callbacks
  private static final int NUM_LISTENERS = 0;

  public AnnotationLocationPromptBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 7 covers the root at slot 0 plus the ids at slots 1 to 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private AnnotationLocationPromptBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // NUM_LISTENERS is 0 because no field of this layout is observed.
    super(bindingComponent, root, NUM_LISTENERS
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        , (com.google.android.material.textfield.TextInputEditText) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.google.android.material.textfield.TextInputLayout) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This runs after the field initializer, so the all-ones mask becomes 0x1 before the first
    // bind. Java runs initializers before the constructor body wherever the field is declared,
    // even though mDirtyFlags sits at the end of the class.
    invalidateAll();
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
    // Returns true for any id without storing anything.
    return variableSet;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // This only clears the mask; no view gets a bound value, so all content comes from code that
      // uses the fields.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
     flag 0 (0x1L): null
     flag mapping end*/
}
