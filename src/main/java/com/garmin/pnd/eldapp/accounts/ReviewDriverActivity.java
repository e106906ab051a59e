/*
 * Shows a read-only review of a driver's profile and lets the driver accept or decline it from the
 * toolbar menu. The user id arrives as the "userId" intent extra, defaulting to -1. fillTextFields
 * copies each field of the matching DriverInfo into the bound views, turning flags into yes/no
 * strings and rule-set values into display strings through the view model. Accepting marks the
 * active profile as reviewed and opens the active driver account screen as a login. Declining
 * opens a confirmation dialog that logs the active user out and returns to the main screen.
 */
package com.garmin.pnd.eldapp.accounts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.garmin.pnd.eldapp.ActiveDriverAccountActivity;
import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.LockOutBaseActivity;
import com.garmin.pnd.eldapp.MainActivity;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.databinding.ActivityReviewDriverBinding;

public class ReviewDriverActivity extends LockOutBaseActivity
{
    protected IDriverInfoViewModel mDriverInfoViewModel;
    private int mUserId;

    protected ActivityReviewDriverBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The layout is bound before the toolbar and fields are set, since both are reached
        // through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_review_driver);
        mDriverInfoViewModel = IDriverInfoViewModel.create(PageType.REVIEW_DRIVER);
        mUserId = getIntent().getIntExtra("userId", -1);

        mBinding.toolbar.mToolbar.setTitle(mDriverInfoViewModel.getReviewDriverString());
        setSupportActionBar(mBinding.toolbar.mToolbar);

        fillTextFields();
    }

    private void fillTextFields()
    {
        DriverInfo user = mDriverInfoViewModel.getDriverInfo(mUserId);
        // First and last name are joined with a single space.
        mBinding.driverInfo.mName.setText(user.getFirstName() + " " + user.getLastName());
        mBinding.driverInfo.mLicenseNum.setText(user.getLicenseNum());
        mBinding.driverInfo.mJurisdiction.setText(user.getJurisdiction());
        mBinding.driverInfo.mDriverId.setText(user.getUsername());
        // Each flag is shown as a localized yes or no rather than true or false.
        mBinding.driverInfo.mExempt.setText(user.getExempt() ?
                getString(R.string.STR_YES) : getString(R.string.STR_NO));
        mBinding.driverInfo.mExemptNotes.setText(user.getExemptionNotes());
        mBinding.driverInfo.mCarrierName.setText(user.getCarrierName());
        mBinding.driverInfo.mCarrierUsdot.setText(user.getCarrierUsdotId());
        mBinding.driverInfo.mCarrierAddress.setText(user.getCarrierAddress());

        mBinding.driverInfo.mTimeZone.setText(mDriverInfoViewModel.getTimeZoneStringByValue(user
                .getTimeZone()));
        // Each part is zero-padded to two digits, so hour 7, minute 5 and second 0 show as
        // 07:05:00.
        mBinding.driverInfo.mStartTime.setText(String.format("%02d:%02d:%02d",
                user.getHour(), user.getMinute(), user.getSecond()));
        mBinding.driverInfo.mWeeklyRule.setText(mDriverInfoViewModel.
                getWeeklyRuleSetStringByValue(user.getWeeklyRuleSet()));
        mBinding.driverInfo.mLoadType.setText(mDriverInfoViewModel.getLoadTypeRuleSetStringByValue(user
                .getLoadTypeRuleSet()));
        mBinding.driverInfo.mPersonalConveyance.setText(user.getAllowPersonalConveyance() ?
                getString(R.string.STR_YES) : getString(R.string.STR_NO));
        mBinding.driverInfo.mYardMoves.setText(user.getAllowYardMoves() ?
                getString(R.string.STR_YES) : getString(R.string.STR_NO));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.review_driver_action_menu, menu);
        // The titles come from the view model and replace whatever the menu resource sets.
        menu.findItem(R.id.action_accept).setTitle(mDriverInfoViewModel.getAcceptString());
        menu.findItem(R.id.action_decline).setTitle(mDriverInfoViewModel.getDeclineString());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch(item.getItemId())
        {
            case R.id.action_accept:

                mDriverInfoViewModel.setActiveProfileReviewed();
                Intent intent = new Intent(this, ActiveDriverAccountActivity.class);
                intent.putExtra("isLogin", true);
                startActivity(intent);
                // Finishing removes the review screen, so Back from the account screen does not
                // return here.
                finish();
                return true;

            case R.id.action_decline:

                ReviewDriverActivity.DeclineProfilePopupActivity declineDialog =
                        new ReviewDriverActivity.DeclineProfilePopupActivity();
                declineDialog.show(getSupportFragmentManager(), "declineDialog");
                return true;

            default:
                // Returning false lets other handlers process items not handled here.
                return false;
        }
    }

    /**
     * Static nested, so the fragment manager can recreate it without an outer activity instance;
     * it builds its own view model to get the decline message.
     */
    public static class DeclineProfilePopupActivity extends EldDialogFragment
    {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                    R.style.AppTheme_PopupTheme);

            IDriverInfoViewModel driverInfoViewModel =
                    IDriverInfoViewModel.create(PageType.REVIEW_DRIVER);
            builder.setMessage(driverInfoViewModel.getDeclineProfileString());
            builder.setPositiveButton(R.string.STR_OK, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    ILoginViewModel loginViewModel = ILoginViewModel.create();
                    loginViewModel.logoutActiveUser();
                    Intent intent = new Intent(getActivity(), MainActivity.class);
                    // If MainActivity is already in the task, CLEAR_TOP finishes the activities
                    // above it, including this review screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });

            return builder.create();
        }
    }
}
