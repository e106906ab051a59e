/*
 * A single inspection checklist row made of a checkbox, a name label and a description field. The
 * description field is shown while the row is checked and hidden while it is unchecked. Selection
 * and description changes are reported through EntryInterface, tagged with the index given in
 * setEntryListener; nothing is reported before a listener is set. Error text is shown on the
 * description field through setError and clearError.
 */
package com.garmin.pnd.eldapp.vehicle;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.LayoutInspectionItemBinding;

public class InspectionItem extends LinearLayout
{

    // ********************************************************************************************
    // Enums, subclasses, inner classes, & typedefs
    // ********************************************************************************************
    public interface EntryInterface
    {
        /**
         * The index is the value passed to setEntryListener, which lets one listener serve many
         * rows.
         */
        void onSelectionChange(Boolean selected, int index);
        void onDescriptionChange(String description, int index);
    }

    // ********************************************************************************************
    // Private member variables
    // ********************************************************************************************
    private EntryInterface mEntryInterface;
    /**
     * Stays 0 until setEntryListener is called.
     */
    private int mIndex;
    private LayoutInspectionItemBinding mBinding;

    // ********************************************************************************************
    // Constructor and methods
    // ********************************************************************************************
    public InspectionItem(Context context)
    {
        super(context);
        init(context);
    }

    private void handleItemClicked(boolean checked)
    {
        // The description field's visibility is kept in step with the checkbox state.
        mBinding.mCheckBox.setChecked(checked);
        mBinding.mDescriptionLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
        if (mEntryInterface != null) {
            mEntryInterface.onSelectionChange(checked, mIndex);
        }
    }

    private  void init(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_inspection_item, this, true);
        mBinding.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                handleItemClicked(isChecked);
            }
        });

        mBinding.mItemName.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // A hidden description means the row is unchecked, so tapping the name passes true
                // to check it; a visible description passes false to uncheck it.
                handleItemClicked(mBinding.mDescriptionLayout.getVisibility() == GONE);
            }
        });

        mBinding.mDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Description changes are reported only once a listener is set, and the hint is
                // only switched on in that case too.
                if (mEntryInterface != null) {
                    mEntryInterface.onDescriptionChange(s.toString(), mIndex);

                    // When text is entered into the description, turn on the hint
                    if (!mBinding.mDescriptionLayout.isHintEnabled()) {
                        mBinding.mDescriptionLayout.setHintEnabled(true);
                        mBinding.mDescriptionLayout.setHint(getContext().getString(R.string.STR_DESCRIBE_LOCATION));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
    }

    public void clearError()
    {
        mBinding.mDescriptionLayout.setErrorEnabled(false);
        mBinding.mDescriptionLayout.setError(null);
    }

    /**
     * Must be called before changes can reach a listener. Calling it again replaces both the
     * listener and the index.
     */
    public void setEntryListener(EntryInterface entryInterface, int index)
    {
        mEntryInterface = entryInterface;
        mIndex = index;
    }

    public void setError(String errorString)
    {
        mBinding.mDescriptionLayout.setErrorEnabled(true);
        mBinding.mDescriptionLayout.setError(errorString);
    }

    public void setDescription(String description)
    {
        // Setting the text fires the description watcher, so a listener that is already set
        // receives this value as a change.
        mBinding.mDescription.setText(description);
    }

    public void setItemName(String name)
    {
        mBinding.mItemName.setText(name);
    }

    /**
     * Overrides View selection to mean the checkbox state. Through the checkbox listener, this
     * also shows or hides the description and notifies the listener.
     */
    @Override
    public void setSelected(boolean selected)
    {
        mBinding.mCheckBox.setChecked(selected);
    }

}
