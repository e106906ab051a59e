/*
 * Asks for confirmation of a password reset for the user given to setUser, and keeps that user id
 * across recreation through the saved instance state. Confirming resets the password through the
 * edit-driver view model, shows a short toast, and returns to the active admin account screen,
 * clearing activities above it. Cancelling only dismisses the dialog.
 */
package com.garmin.pnd.eldapp.accounts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.garmin.pnd.eldapp.ActiveAdminAccountActivity;
import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.R;

import me.drakeet.support.toast.ToastCompat;

public class ResetPasswordPopupActivity extends EldDialogFragment
{
    private int mUserId;
    private static final String USER_ID = "userId";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = savedInstanceState;
        // On a fresh creation there is no bundle, so mUserId keeps the value from setUser, which
        // must be called before the dialog is shown.
        if (bundle != null)
        {
            mUserId = bundle.getInt(USER_ID);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.AppTheme_PopupTheme);

        builder.setMessage(getString(R.string.STR_RESET_PASSWORD_POP_UP));
        builder.setPositiveButton(R.string.STR_RESET, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                IDriverInfoViewModel viewModel = IDriverInfoViewModel.create(PageType.EDIT_DRIVER);
                viewModel.resetPassword(mUserId);
                // The toast uses the application context, so it does not depend on this dialog or
                // its activity.
                ToastCompat.makeText(ELDApplication.getInstance().getApplicationContext(),
                        R.string.STR_PASSWORD_RESET, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), ActiveAdminAccountActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        builder.setNegativeButton(R.string.STR_CANCEL, new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                dismiss();
            }
        });

        return builder.create();
    }

    public void setUser(int aUserId)
    {
        mUserId = aUserId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Stored as a boxed Integer through putSerializable; Bundle.getInt in onCreate still reads
        // it back because the stored object is an Integer.
        outState.putSerializable(USER_ID, mUserId);
        super.onSaveInstanceState(outState);
    }
}
