/*
 * Shows a single question asking whether to back up data; Yes opens the backup page in its
 * backup-only variant, and No just closes the dialog. When the dialog fragment is destroyed the
 * host activity finishes as well, so this screen lasts only as long as the question is on screen.
 */
package com.garmin.pnd.eldapp.backuprestore;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.garmin.pnd.eldapp.EldBaseActivity;
import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.R;

public class BackUpReminderPopUpActivity extends EldBaseActivity
{
    @Override
    public void onCreate(Bundle aSavedInstanceState)
    {
        super.onCreate(aSavedInstanceState);

        // On recreation the fragment manager restores the dialog itself, so showing it again here
        // would stack a second copy.
        if (aSavedInstanceState == null)
        {
            new ReminderDialogFragment().show(getSupportFragmentManager(), "reminderDialog");
        }
    }

    public static class ReminderDialogFragment extends EldDialogFragment
    {
        @Override
        public Dialog onCreateDialog(final Bundle aSavedInstanceState)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            builder.setMessage(getString(R.string.STR_BACKUP_PROMPT));
            builder.setPositiveButton(R.string.STR_YES, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface aDialog, int aI)
                {
                    Intent l_Intent = new Intent(getActivity(), BackupRestoreActivity.class);
                    // BACKUP_ONLY makes the backup page hide its restore list and use the backup
                    // title.
                    l_Intent.putExtra(BackupRestoreActivity.PAGE_VARIANT, BackupRestoreActivity.BACKUP_ONLY);
                    startActivity(l_Intent);
                }
            });
            builder.setNegativeButton(R.string.STR_NO, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface aDialog, int aI)
                {
                    // Dismissing destroys the fragment, whose onDestroy then finishes the host
                    // activity.
                    dismiss();
                }
            });

            Dialog l_Dialog = builder.create();
            // Taps outside the dialog are ignored rather than dismissing it.
            l_Dialog.setCanceledOnTouchOutside(false);
            return l_Dialog;
        }

        @Override
        public void onDestroy()
        {
            super.onDestroy();
            // Whichever way the dialog goes away, including Yes after starting the backup screen,
            // this host activity is ended too, unless it is only being recreated.
            if (!getActivity().isChangingConfigurations())
            {
                getActivity().finish();
            }
        }
    }
}
