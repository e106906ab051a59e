/*
 * Shows the logout confirmation as an alert whose title, message and button labels all come from
 * ILoginViewModel. The positive button hands logout to a duty status form, while the negative
 * button logs out directly only when no duty status change is needed.
 */
package com.garmin.pnd.eldapp.accounts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.hos.DutyStatusFragment;

public class LogoutConfirmationDialog extends EldDialogFragment {
    private ILoginViewModel mLoginViewModel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mLoginViewModel = ILoginViewModel.create();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.AppTheme_PopupTheme);

        builder.setTitle(mLoginViewModel.getActiveUserLogoutConfirmationTitleString());

        builder.setPositiveButton(mLoginViewModel.getActiveUserLogoutConfirmationPositiveString(),new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Does not call logoutActiveUser itself: the two flags pass logging out and
                    // finishing the activity on to the duty status form.
                    DutyStatusFragment form = new DutyStatusFragment();
                    form.setFinishActivity(true);
                    form.setLogoutUser(true);
                    form.show(getActivity().getSupportFragmentManager(), form.getTag());
            }});

        builder.setNegativeButton(mLoginViewModel.getActiveUserLogoutConfirmationNegativeString(), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // When a duty status change is needed, this button only closes the dialog and logs
                // nobody out here.
                if (!mLoginViewModel.needsDutyStatusChangeOnLogout()) {
                    mLoginViewModel.logoutActiveUser();
                    getActivity().finish();
                }
                dismiss();
            }
        });

        builder.setMessage(mLoginViewModel.getActiveUserLogoutConfirmationString());
        AlertDialog confirmationDialog = builder.create();
        // A tap outside does not close the dialog, but the back key is not blocked here.
        confirmationDialog.setCanceledOnTouchOutside(false);
        return confirmationDialog;
    }


}
