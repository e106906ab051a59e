/*
 * Connects the rating banner's four image buttons to a RatingBannerViewModel. setVm stores the
 * model, marks it dirty and requests a rebind. executeBindings later reads and clears the dirty
 * bits under the object lock. When the model or the whole binding is dirty, it gives each button a
 * cached listener that forwards clicks to one model command. Bit 0x1 marks a model change and 0x2
 * a full invalidation, so the 0x3 mask covers both. A null model leaves every listener null, which
 * removes the click handlers.
 */
package com.garmin.pnd.eldapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.ratings.RatingBannerViewModel;

public class FragmentUserRatingBannerBindingImpl extends FragmentUserRatingBannerBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the card label is found by its id, in slot 5; slots 0 to 4 hold the root and the four
    // buttons, whose lookup tags the constructor clears.
    sViewsWithIds.put(R.id.userRatingCardLabel, 5);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private OnClickListenerImpl mVmUserRatingCloseCommandAndroidViewViewOnClickListener;
  /**
   * These listeners, like the close listener above, are created on the first bind and reused
   * afterwards; each later bind only points them at the current model.
   */
  private OnClickListenerImpl1 mVmNeutralUserRatingCommandAndroidViewViewOnClickListener;
  private OnClickListenerImpl2 mVmPositiveUserRatingCommandAndroidViewViewOnClickListener;
  private OnClickListenerImpl3 mVmNegativeUserRatingCommandAndroidViewViewOnClickListener;

  public FragmentUserRatingBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentUserRatingBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because no observable field of the model is watched, which is why
    // onFieldChange returns false.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageButton) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Once the views are held in fields, their lookup tags are cleared; setRootTag then records
    // this binding on root so a later bind on that view returns it.
    this.mboundView0.setTag(null);
    this.userRatingCancelButton.setTag(null);
    this.userRatingNegativeButton.setTag(null);
    this.userRatingNeutralButton.setTag(null);
    this.userRatingPositiveButton.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings even before setVm is called; with no model yet, every
    // button gets a null listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs the bits: 0x2 alone still passes the 0x3 test in executeBindings,
      // so every listener is reapplied.
      mDirtyFlags = 0x2L;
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
    // Only id 1 is accepted and routed to setVm; any other id returns false so the caller can tell
    // nothing was set.
    if (1 == variableId) {
      setVm((RatingBannerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable RatingBannerViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Example: with the flags at 0 after a bind, setVm makes them 0x1; 0x1 & 0x3 is nonzero, so
      // the next executeBindings rebuilds all four listeners.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setVm that runs during this pass sets a fresh
      // bit and triggers another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RatingBannerViewModel vm = mVm;
    android.view.View.OnClickListener vmUserRatingCloseCommandAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener vmNeutralUserRatingCommandAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener vmPositiveUserRatingCommandAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener vmNegativeUserRatingCommandAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (vm != null) {
          // read vm::userRatingCloseCommand
          vmUserRatingCloseCommandAndroidViewViewOnClickListener = (((mVmUserRatingCloseCommandAndroidViewViewOnClickListener == null) ? (mVmUserRatingCloseCommandAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmUserRatingCloseCommandAndroidViewViewOnClickListener).setValue(vm));
          // read vm::neutralUserRatingCommand
          vmNeutralUserRatingCommandAndroidViewViewOnClickListener = (((mVmNeutralUserRatingCommandAndroidViewViewOnClickListener == null) ? (mVmNeutralUserRatingCommandAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmNeutralUserRatingCommandAndroidViewViewOnClickListener).setValue(vm));
          // read vm::positiveUserRatingCommand
          vmPositiveUserRatingCommandAndroidViewViewOnClickListener = (((mVmPositiveUserRatingCommandAndroidViewViewOnClickListener == null) ? (mVmPositiveUserRatingCommandAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmPositiveUserRatingCommandAndroidViewViewOnClickListener).setValue(vm));
          // read vm::negativeUserRatingCommand
          vmNegativeUserRatingCommandAndroidViewViewOnClickListener = (((mVmNegativeUserRatingCommandAndroidViewViewOnClickListener == null) ? (mVmNegativeUserRatingCommandAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mVmNegativeUserRatingCommandAndroidViewViewOnClickListener).setValue(vm));
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      this.userRatingCancelButton.setOnClickListener(vmUserRatingCloseCommandAndroidViewViewOnClickListener);
      this.userRatingNegativeButton.setOnClickListener(vmNegativeUserRatingCommandAndroidViewViewOnClickListener);
      this.userRatingNeutralButton.setOnClickListener(vmNeutralUserRatingCommandAndroidViewViewOnClickListener);
      this.userRatingPositiveButton.setOnClickListener(vmPositiveUserRatingCommandAndroidViewViewOnClickListener);
    }
  }
    // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private RatingBannerViewModel value;
    public OnClickListenerImpl setValue(RatingBannerViewModel value) {
      this.value = value;
      // Returns null for a null model, so the caller installs no listener rather than one bound to
      // nothing.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Forwards the clicked view to the model's close command; the other three listener classes
      // do the same for the neutral, positive and negative commands.
      this.value.userRatingCloseCommand(view); 
    }
  }
  public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
    private RatingBannerViewModel value;
    public OnClickListenerImpl1 setValue(RatingBannerViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.neutralUserRatingCommand(view); 
    }
  }
  public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
    private RatingBannerViewModel value;
    public OnClickListenerImpl2 setValue(RatingBannerViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.positiveUserRatingCommand(view); 
    }
  }
  public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
    private RatingBannerViewModel value;
    public OnClickListenerImpl3 setValue(RatingBannerViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.negativeUserRatingCommand(view); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
