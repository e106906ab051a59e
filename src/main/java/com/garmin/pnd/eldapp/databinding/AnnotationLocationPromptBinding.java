/*
 * Keeps typed references to the six views of annotation_location_prompt: two text-input layouts,
 * two edit fields, a hint and a summary. Static factories inflate that layout or wrap a view
 * already inflated from it. The overloads without a component pass the default component to their
 * deprecated twins, which hand the layout id to ViewDataBinding.
 */
package com.garmin.pnd.eldapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garmin.pnd.eldapp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the view references for annotation_location_prompt, the body of the annotation and
 * location dialogs. The callers show the fields they need.
 */
public abstract class AnnotationLocationPromptBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText mAnnotation;

  @NonNull
  public final TextInputLayout mAnnotationLayout;

  @NonNull
  public final TextInputEditText mLocation;

  /**
   * This is a plain text view with no binding expression; callers set its text and visibility
   * directly.
   */
  @NonNull
  public final TextView mLocationHint;

  @NonNull
  public final TextInputLayout mLocationLayout;

  @NonNull
  public final TextView mSummary;

  /**
   * The parameters follow the alphabetical order of the view ids, so the subclass passes slots 3,
   * 2, 5, 6, 4 and 1 in that sequence.
   */
  public AnnotationLocationPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText mAnnotation, TextInputLayout mAnnotationLayout, TextInputEditText mLocation, TextView mLocationHint, TextInputLayout mLocationLayout, TextView mSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mAnnotation = mAnnotation;
    this.mAnnotationLayout = mAnnotationLayout;
    this.mLocation = mLocation;
    this.mLocationHint = mLocationHint;
    this.mLocationLayout = mLocationLayout;
    this.mSummary = mSummary;
  }

  @NonNull
  public static AnnotationLocationPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when a parent is at hand: the parent supplies the layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnnotationLocationPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AnnotationLocationPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates without a parent, so the root's layout attributes have no parent to resolve
    // against, and the caller must add the root view.
    return ViewDataBinding.<AnnotationLocationPromptBinding>inflateInternal(inflater, R.layout.annotation_location_prompt, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AnnotationLocationPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AnnotationLocationPromptBinding>inflateInternal(inflater, R.layout.annotation_location_prompt, root, attachToRoot, component);
  }

  public static AnnotationLocationPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AnnotationLocationPromptBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from annotation_location_prompt; the layout id selects the
    // binding class.
    return (AnnotationLocationPromptBinding)bind(component, view, R.layout.annotation_location_prompt);
  }
}
