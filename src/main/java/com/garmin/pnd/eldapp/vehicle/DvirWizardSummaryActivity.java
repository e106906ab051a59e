/*
 * Shows the summary step of the inspection report wizard. The values come from the shared
 * IDvirWizard, and each summary entry is rendered as a DvirSummaryItem row. Edits to odometer,
 * inspection location and the certified box are written straight back into the wizard as they
 * happen. The next menu item, relabelled Sign, opens DvirSignReportActivity only when the wizard
 * holds a non-empty odometer and inspection location; otherwise it flags the empty fields. Going
 * back, by menu or by the system back button, first calls the wizard's handlePrevious. onCreate
 * must fetch the wizard before setSummaryInfo and addSummaryItems, since both read from it.
 */
package com.garmin.pnd.eldapp.vehicle;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.ActivityDvirWizardSummaryBinding;
import com.garmin.pnd.eldapp.dvir.IDvirWizard;
import com.garmin.pnd.eldapp.dvir.SummaryItem;

public class DvirWizardSummaryActivity extends LockOutBaseActivity
{

    // ********************************************************************************************
    // Member variables
    // ********************************************************************************************
    ActivityDvirWizardSummaryBinding mBinding;
    /**
     * Static, so it is shared by every instance of this activity. It is reassigned from
     * IDvirWizard.getInstance() on each onCreate.
     */
    static IDvirWizard mWizard;

    // ********************************************************************************************
    // Overrides
    // ********************************************************************************************
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The binding must exist before the toolbar, summary fields and list below are touched.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_dvir_wizard_summary);
        mWizard = IDvirWizard.getInstance();
        mBinding.toolbar.mToolbar.setTitle(R.string.STR_REPORT);
        setSupportActionBar(mBinding.toolbar.mToolbar);
        setSummaryInfo();
        addSummaryItems();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.dvir_wizard_menu, menu);
        // The wizard menu is shared with the other steps; on this last step the forward action
        // means signing rather than moving to another page.
        menu.findItem(R.id.action_next).setTitle(R.string.STR_SIGN);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.action_next:
                // If validation fails, nothing is started and the user stays here with the error
                // text shown on the empty fields.
                if (hasRequiredData()) {
                    startActivity(new Intent(this, DvirSignReportActivity.class));
                }
                break;

            case R.id.action_previous:
                // The wizard state is stepped back before this screen closes, so the previous page
                // sees the wizard at its own step.
                mWizard.handlePrevious();
                finish();
                break;

            default:
                result = super.onOptionsItemSelected(item);
            }

            return result;
    }

    @Override
    public void onBackPressed()
    {
        // We need to override onBackPressed() in case user chose to use Android back button
        // rather than the NavigationIcon back button
        mWizard.handlePrevious();
        // handlePrevious runs before super, because the default back handling finishes the
        // activity.
        super.onBackPressed();
    }

    // ********************************************************************************************
    // Class private methods
    // ********************************************************************************************
    private void addSummaryItems()
    {
        // Adds one row per entry, in the order the wizard returns them; an empty list leaves the
        // container empty.
        for (SummaryItem summaryItem : mWizard.getSummaryList()) {
            DvirSummaryItem item = new DvirSummaryItem(this);
            item.setDefectList(summaryItem);
            mBinding.mSummaryList.addView(item);
        }
    }

    /**
     * Resets both fields so that an error from an earlier failed Sign attempt disappears once the
     * field has been filled.
     */
    private void clearErrors()
    {
        mBinding.mOdometerLayout.setErrorEnabled(false);
        mBinding.mOdometerLayout.setError(null);
        mBinding.mInspectionLocationLayout.setErrorEnabled(false);
        mBinding.mInspectionLocationLayout.setError(null);
    }

    /**
     * Reads the values from the wizard, not from the text fields; the text watchers keep the two
     * in step. Both checks always run, so both errors can show at once. For example, odometer ""
     * and location "Yard 2" gives only the odometer error and returns false, while two non-empty
     * values return true.
     */
    private boolean hasRequiredData()
    {
        boolean hasRequired = true;
        boolean hasError = false;

        clearErrors();

        // Odometer is a required field
        if (mWizard.getOdometer().isEmpty()) {
            hasError = true;
            mBinding.mOdometerLayout.setErrorEnabled(true);
            mBinding.mOdometerLayout.setError(getString(R.string.STR_REQUIRED));
        }

        // Inspection location is a required field
        if (mWizard.getInspectionLocation().isEmpty()) {
            hasError = true;
            mBinding.mInspectionLocationLayout.setErrorEnabled(true);
            mBinding.mInspectionLocationLayout.setError(getString(R.string.STR_REQUIRED));
        }

        if (hasError) {
            hasRequired = false;
        }

        return hasRequired;
    }

    private void setSummaryInfo()
    {
        mBinding.mReportDate.setText(mWizard.getReportDate());
        mBinding.mReportTime.setText(mWizard.getReportTime());
        mBinding.mReportAuthor.setText(mWizard.getReportAuthor());
        mBinding.mMotorCarrier.setText(mWizard.getMotorCarrier());
        mBinding.mMotorCarrierId.setText(mWizard.getMotorCarrierId());
        mBinding.mAddress.setText(mWizard.getAddress());
        // The text is filled in before the watchers are added below, so this initial fill is not
        // echoed back into the wizard.
        mBinding.mOdometer.setText(mWizard.getOdometer());
        mBinding.mInspectionLocation.setText(mWizard.getInspectionLocation());
        // Likewise, the checked state is set before the listener is attached, so restoring it does
        // not call setCertified.
        mBinding.mCertified.setChecked(mWizard.getCertified());
        mBinding.mCertified.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                mWizard.setCertified(isChecked);
            }
        });

        TextWatcher watcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Every keystroke stores the whole current text, so the wizard always holds
                // exactly what the field shows when hasRequiredData checks it.
                mWizard.setOdometer(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        };

        mBinding.mOdometer.addTextChangedListener(watcher);

        watcher = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                mWizard.setInspectionLocation(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        };

        mBinding.mInspectionLocation.addTextChangedListener(watcher);
    }

}
