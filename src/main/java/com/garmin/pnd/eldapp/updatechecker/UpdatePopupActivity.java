/*
 * Hosts the update-required dialog in an activity with an empty layout, so UpdateChecker can show
 * it from outside any screen. onCreate clears the notification UpdateChecker posted under the same
 * tag and id, then shows UpdateAppDialog. The dialog's Install button opens the store intent and
 * dismisses, and destroying the dialog finishes this activity.
 */
package com.garmin.pnd.eldapp.updatechecker;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;

import com.garmin.pnd.eldapp.EldBaseActivity;
import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.R;
import com.garmin.pnd.eldapp.Util;

public class UpdatePopupActivity extends EldBaseActivity
{
        public static class UpdateAppDialog extends EldDialogFragment
        {
            @Override
            public Dialog onCreateDialog(Bundle savedInstanceState)
            {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);
                builder.setTitle(R.string.STR_UPDATE_REQUIRED);
                builder.setMessage(R.string.STR_SOFTWARE_UPDATE_REQUIRED);

                builder.setPositiveButton(R.string.STR_INSTALL, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        try
                        {
                            // Any NullPointerException from launching the store, such as one from
                            // a null intent, is printed and swallowed so the dialog is still
                            // dismissed.
                            startActivity(Util.getPlayStoreIntent());
                        }
                        catch (NullPointerException npe)
                        {
                            npe.printStackTrace();
                        }
                        dismiss();
                    }
                });

                AlertDialog diag = builder.create();
                // Touches outside the dialog do not close it, so the prompt stays until the button
                // or another dismissal closes it.
                diag.setCanceledOnTouchOutside(false);
                return diag;
            }

            @Override
            public void onDestroy()
            {
                super.onDestroy();
                // When the dialog is destroyed other than by a configuration change, the host
                // activity finishes, so no blank screen is left behind.
                if (!getActivity().isChangingConfigurations())
                {
                    getActivity().finish();
                }
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);

            setContentView(R.layout.activity_empty);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // With the prompt open here, the pending background notification is redundant, so it
            // is removed.
            manager.cancel("UpdateNotification", UpdateChecker.NOTIFICATION_ID);


            // After recreation the fragment manager restores the dialog itself; adding it again
            // would show two copies.
            if (savedInstanceState == null)
            {
                new UpdateAppDialog().show(getSupportFragmentManager(), "diagnosticsDialog");
            }

        }


}
