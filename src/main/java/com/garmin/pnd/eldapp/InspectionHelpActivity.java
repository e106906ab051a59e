/*
 * Shows a help screen for roadside inspections. It fills in the model number and app version,
 * loads an HTML notice into a collapsible panel, and wires buttons that open web pages in an
 * outside viewer. The activity is the click listener for every button, and onClick tells them
 * apart by comparing the clicked view with the bound views. The panel's visibility is saved in
 * onSaveInstanceState under one key and restored in onCreate, so the expanded state and its arrow
 * icon survive the activity being recreated.
 */
package com.garmin.pnd.eldapp;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.databinding.ActivityInspectionHelpBinding;
import com.garmin.pnd.eldapp.databinding.ElogImportantInfoItemBinding;
import com.garmin.pnd.eldapp.databinding.InspectionHelpViewBinding;
import com.garmin.pnd.eldapp.eld.IAdapter;
import com.garmin.pnd.eldapp.settings.IReferenceGuide;

public class InspectionHelpActivity extends LockOutBaseActivity implements View.OnClickListener
{
    /**
     * Bundle key for the roadside panel's visibility constant, written in onSaveInstanceState and
     * read back in onCreate.
     */
    private static final String        EXPANDED_TEXT_VISIBILITY           = "expandedTextVisibility";
   
    ActivityInspectionHelpBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_inspection_help);

        if (savedInstanceState != null)
        {
            final int visibility = savedInstanceState.getInt(EXPANDED_TEXT_VISIBILITY);
            // The arrow is derived from the saved value so it matches the panel: dropup when the
            // panel is VISIBLE, dropdown for any other value.
            mBinding.mInspectionInfo.mRoadsideInfo.mArrow.setImageResource(visibility == View.VISIBLE ? R.drawable.img_icon_arrow_dropup : R.drawable.img_icon_arrow_dropdown);
            mBinding.mInspectionInfo.mRoadsideInfo.mExpandedText.setVisibility(visibility);
        }

        mBinding.mInspectionInfo.mModelNum.setText(IAdapter.create().getModelNum());
        mBinding.mInspectionInfo.mAppSwVersion.setText(getVersionName());

        // Load important info about roadside inspections and motor carriers.
        String colorizedHtml = "<style>* {color:white;}</style>" + getString(R.string.STR_ELOG_IMPORTANT_INFO_BODY);
        // The prepended style rule makes the text of every element white so it reads against the
        // dark gray background set on the next line; the MIME type and encoding both declare UTF-8
        // so non-ASCII text in the string resource renders.
        mBinding.mInspectionInfo.mRoadsideInfo.mExpandedText.loadData(colorizedHtml, "text/html; charset=utf-8", "UTF-8");
        mBinding.mInspectionInfo.mRoadsideInfo.mExpandedText.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.darkGrayBackground));
        mBinding.mInspectionInfo.mRoadsideInfo.mRoadsideInfoTitle.setOnClickListener(this);

        // onClick opens this same URL, so when it is empty the reference guide button is hidden
        // rather than left to launch a view intent with an empty URI.
        if (IReferenceGuide.getUrl().isEmpty())
        {
            mBinding.mInspectionInfo.mReferenceGuide.setVisibility(View.GONE);
        }

        // All three link buttons and the panel title share this activity as listener; onClick
        // picks the action by view identity.
        mBinding.mInspectionInfo.mFmcsaRegisteredEldList.setOnClickListener(this);
        mBinding.mInspectionInfo.mReferenceGuide.setOnClickListener(this);
        mBinding.mInspectionInfo.mOnlineHelp.setOnClickListener(this);

        mBinding.toolbar.mToolbar.setTitle(R.string.STR_INSPECTION_HELP);
        setSupportActionBar(mBinding.toolbar.mToolbar);
        // The Up arrow enabled here arrives in onOptionsItemSelected as android.R.id.home and is
        // handled as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
        case android.R.id.home:
            onBackPressed();
            return true;
        default:
            super.onOptionsItemSelected(item);
            return false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Stores VISIBLE or GONE, as left by the last toggle in onClick, so onCreate can restore
        // both the panel and its arrow.
        outState.putInt(EXPANDED_TEXT_VISIBILITY, mBinding.mInspectionInfo.mRoadsideInfo.mExpandedText.getVisibility());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v)
    {
        InspectionHelpViewBinding inspectionInfo = mBinding.mInspectionInfo;
        // Comparison is by reference against the bound views; a view that matches none of the
        // buttons and is not the panel title does nothing.
        if (v == inspectionInfo.mFmcsaRegisteredEldList)
        {
            openExternalLink("https://eld.fmcsa.dot.gov/List");
        }
        else if (v == inspectionInfo.mReferenceGuide)
        {
            openExternalLink(IReferenceGuide.getUrl());
        }
        else if (v == inspectionInfo.mOnlineHelp)
        {
            openExternalLink("https://support.garmin.com/?productID=599461");
        }
        else
        {
            ElogImportantInfoItemBinding roadsideInfo = inspectionInfo.mRoadsideInfo;
            if (v == roadsideInfo.mRoadsideInfoTitle)
            {
                // isShown is true only when the panel and all its ancestors are visible; each
                // click flips between VISIBLE with the dropup arrow and GONE with the dropdown
                // arrow.
                if (roadsideInfo.mExpandedText.isShown())
                {
                    mBinding.mInspectionInfo.mRoadsideInfo.mArrow.setImageResource(R.drawable.img_icon_arrow_dropdown);
                    mBinding.mInspectionInfo.mRoadsideInfo.mExpandedText.setVisibility(View.GONE);
                }
                else
                {
                    mBinding.mInspectionInfo.mRoadsideInfo.mArrow.setImageResource(R.drawable.img_icon_arrow_dropup);
                    mBinding.mInspectionInfo.mRoadsideInfo.mExpandedText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void openExternalLink(String url)
    {
        // ACTION_VIEW with a parsed URI hands the page to whichever installed app handles that
        // scheme, usually a browser.
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(myIntent);
    }
    
    private String getVersionName()
    {
        // Returns the version text shown in the help view as a fixed string.
        return "8.80";
    }
    
}
