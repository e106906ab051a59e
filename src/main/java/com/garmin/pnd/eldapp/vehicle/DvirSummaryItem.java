/*
 * Layout view that shows one SummaryItem: title, number label and number, plus one display-only
 * row per defect with its description. The constructor inflates the bound layout into this view
 * and keeps the context for inflating defect rows later. setDefectList fills everything, and
 * setTitle changes only the title.
 */
package com.garmin.pnd.eldapp.vehicle;

import android.content.Context;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.garmin.pnd.eldapp.dvir.SummaryItem;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.DvirSummaryItemBinding;
import com.garmin.pnd.eldapp.databinding.ImageSubtextButtonBinding;

import java.util.ArrayList;

public class DvirSummaryItem extends LinearLayout
{
    private DvirSummaryItemBinding mBinding;
    private Context mContext;


    //---------------------------------------------------------------------
    // Private Methods
    //---------------------------------------------------------------------

    private void init(Context context)
    {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dvir_summary_item, this, true);
        // Kept so setDefectList can inflate rows after construction.
        mContext = context;
    }


    //-------------------------------------------------------------------------
    // Public Methods
    //-------------------------------------------------------------------------

    public DvirSummaryItem(Context context)
    {
        super(context);

        init(context);
    }


    //---------------------------------------------------------------------
    // Public Methods
    //---------------------------------------------------------------------

    public void setDefectList(SummaryItem item)
    {
        // The two lists pair up by index; descriptionList needs at least as many entries as
        // defectList, or get throws IndexOutOfBoundsException.
        ArrayList<String> defectList = item.getDefectList();
        ArrayList<String> descriptionList = item.getDescriptionList();

        mBinding.mTitle.setText(item.getTitle());
        mBinding.mNumberLabel.setText(item.getNumberLabel());
        mBinding.mPowerUnit.setText(item.getNumber());

        for (int i = 0; i < defectList.size(); ++i)
        {
            // Inflated without a parent, then attached by addView below.
            ImageSubtextButtonBinding defectItem =
                    DataBindingUtil.inflate(LayoutInflater.from(mContext),
                            R.layout.image_subtext_button, null, false);

            // Hides the icon and disables clicks, so each row only shows text.
            defectItem.mIcon.setVisibility(GONE);
            defectItem.mButtonArea.setClickable(false);
            defectItem.mMainText.setText(defectList.get(i));
            defectItem.mPrimarySubtext.setText(descriptionList.get(i));

            // Rows are appended, so a second call adds to any rows already there.
            mBinding.mDefectList.addView(defectItem.getRoot());
        }

        // An empty defect list changes no visibility, leaving mDefectList and mNoDefects as the
        // layout sets them.
        if (mBinding.mDefectList.getChildCount() > 0)
        {
            mBinding.mDefectList.setVisibility(VISIBLE);
            mBinding.mNoDefects.setVisibility(GONE);
        }
    }

    public void setTitle(String title)
    {
        // Replaces whatever title setDefectList set.
        mBinding.mTitle.setText(title);
    }
}
