/*
 * Compound view that shows one status row (a text line, an optional description, an icon and a
 * progress indicator) and switches it between disabled, neutral, processing, failed and successful
 * looks. init inflates the layout into this view and reads the styled attributes once into the
 * text, description and image fields. The public state methods then only copy those fields into
 * the bound views, so a field changed later, for example through setFailText, shows the next time
 * the matching state method runs. Each state method sets progress and icon visibility itself, so
 * they can be called in any order.
 */
package com.garmin.pnd.eldapp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.databinding.LayoutStatusItemBinding;

public class StatusItem extends LinearLayout {
    private String mFailText;
    private String mNeutralText;
    private String mSuccessText;
    private String mProgressText;
    private String mDescription;
    private String mFailDescription;
    private Drawable mSuccessImage;
    private Drawable mFailImage;
    private Drawable mNeutralImage;
    private Drawable mDisabledImage;

    LayoutStatusItemBinding mBinding;
    LayoutInflater mInflater;

    public StatusItem(Context context) {
        super(context);
        // The inflater is assigned before init runs because init inflates the layout with it; the
        // other two constructors keep the same order.
        mInflater = LayoutInflater.from(context);
        init(null, 0);
    }

    public StatusItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mInflater = LayoutInflater.from(context);
        init(attrs, 0);
    }

    public StatusItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInflater = LayoutInflater.from(context);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        // Inflating with attachToRoot true adds the layout as children of this LinearLayout, and
        // every state method works through this binding.
        mBinding = DataBindingUtil.inflate(mInflater, R.layout.layout_status_item, this, true);

        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.StatusItem, defStyleAttr, 0);

        // Text
        if(a.hasValue(6))
            mNeutralText = a.getString(6);

        // Progress, success and fail text fall back to the neutral text when their attribute is
        // missing, so a row that declares only neutral text shows that same text in every state.
        if(a.hasValue(7))
            mProgressText = a.getString(7);
        else
            mProgressText = mNeutralText;

        if(a.hasValue(9))
            mSuccessText = a.getString(9);
        else
            mSuccessText = mNeutralText;

        if(a.hasValue(4))
            mFailText = a.getString(4);
        else
            mFailText = mNeutralText;

        // Description
        if(a.hasValue(0)) {
            // A description attribute makes the description view visible at once; without one the
            // field becomes the empty string, which the state methods treat as "hide the
            // description".
            mDescription = a.getString(0);
            mBinding.statusDescription.setVisibility(VISIBLE);
            mBinding.statusDescription.setText(mDescription);
        } else
            mDescription = "";

        // The fail description also defaults to empty, so processingFailed hides the description
        // unless the attribute or setFailText supplies one.
        if(a.hasValue(2))
            mFailDescription = a.getString(2);
        else
            mFailDescription = "";

        // Image
        if(a.hasValue(5))
            mNeutralImage = a.getDrawable(5);

        // Success, fail and disabled icons fall back to the neutral icon, the same way the texts
        // do.
        if(a.hasValue(8))
            mSuccessImage = a.getDrawable(8);
        else
            mSuccessImage = mNeutralImage;

        if(a.hasValue(3))
            mFailImage = a.getDrawable(3);
        else
            mFailImage = mNeutralImage;

        if(a.hasValue(1))
            mDisabledImage = a.getDrawable(1);
        else
            mDisabledImage = mNeutralImage;

        // The TypedArray is recycled only after every value has been read out of it.
        a.recycle();

        // The row starts with the neutral text and icon, and progress visibility stays as the
        // layout declares it.
        mBinding.statusText.setText(mNeutralText);
        mBinding.statusIcon.setImageDrawable(mNeutralImage);
    }

    /**
     * The disabled look greys out the neutral text and description through setEnabled(false) and
     * shows the disabled icon where the progress indicator was.
     */
    public void disable() {
        mBinding.statusProgress.setVisibility(View.INVISIBLE);

        mBinding.statusText.setText(mNeutralText);
        mBinding.statusText.setEnabled(false);

        if(mDescription.isEmpty())
            mBinding.statusDescription.setVisibility(View.GONE);
        else {
            mBinding.statusDescription.setText(mDescription);
            mBinding.statusDescription.setEnabled(false);
            mBinding.statusDescription.setVisibility(View.VISIBLE);
        }

        mBinding.statusIcon.setImageDrawable(mDisabledImage);
        mBinding.statusIcon.setVisibility(View.VISIBLE);
    }

    /**
     * The neutral look re-enables the text and shows the neutral icon; the description is shown
     * only when it is non-empty.
     */
    public void neutral() {
        mBinding.statusProgress.setVisibility(View.INVISIBLE);

        mBinding.statusText.setText(mNeutralText);
        mBinding.statusText.setEnabled(true);

        if(mDescription.isEmpty())
            mBinding.statusDescription.setVisibility(View.GONE);
        else {
            mBinding.statusDescription.setText(mDescription);
            mBinding.statusDescription.setVisibility(View.VISIBLE);
        }

        mBinding.statusIcon.setImageDrawable(mNeutralImage);
        mBinding.statusIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Only the text is replaced, and icon, progress and description stay as the current state set
     * them until the next state method overwrites the text.
     */
    public void nextStep(String nextStepText) {
        mBinding.statusText.setText(nextStepText);
    }

    public void nextStep(int nextStepStringRId) {
        mBinding.statusText.setText(getResources().getString(nextStepStringRId));
    }

    /**
     * INVISIBLE keeps the icon's space so the progress indicator can take its place without the
     * row changing size; the description is removed entirely.
     */
    public void processing() {
        mBinding.statusProgress.setVisibility(View.VISIBLE);

        mBinding.statusText.setText(mProgressText);
        mBinding.statusText.setEnabled(true);

        mBinding.statusDescription.setVisibility(GONE);
        mBinding.statusIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Failure swaps the description for mFailDescription and hides it when that is empty.
     */
    public void processingFailed() {
        mBinding.statusProgress.setVisibility(View.INVISIBLE);

        mBinding.statusText.setText(mFailText);

        if (mFailDescription.isEmpty())
            mBinding.statusDescription.setVisibility(View.GONE);
        else {
            mBinding.statusDescription.setText(mFailDescription);
            mBinding.statusDescription.setVisibility(View.VISIBLE);
        }

        mBinding.statusIcon.setImageDrawable(mFailImage);
        mBinding.statusIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Success changes only progress, text and icon, so the description stays as the previous state
     * left it.
     */
    public void processingSuccessful() {
        mBinding.statusProgress.setVisibility(View.INVISIBLE);

        mBinding.statusText.setText(mSuccessText);
        mBinding.statusText.setEnabled(true);

        mBinding.statusIcon.setImageDrawable(mSuccessImage);
        mBinding.statusIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Both arguments are string resource ids, resolved right away; the new texts appear on the
     * next processingFailed call.
     */
    public void setFailText(int failTextId, int failDescResId) {
        mFailText = getResources().getString(failTextId);
        mFailDescription = getResources().getString(failDescResId);
    }
}
