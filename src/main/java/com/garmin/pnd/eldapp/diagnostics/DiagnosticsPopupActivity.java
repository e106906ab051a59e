/*
 * Hosts an alert dialog on an empty layout to tell the user that new diagnostics were found. The
 * view button opens DiagnosticsActivity and finishes this host. When the dialog fragment is
 * destroyed for any reason other than a configuration change, the host is finished too, so no
 * blank screen is left behind.
 */
package com.garmin.pnd.eldapp.diagnostics;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;

import com.garmin.pnd.eldapp.EldBaseActivity;
import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.R;

public class DiagnosticsPopupActivity extends EldBaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);

        // Only on first creation; after a configuration change the restored fragment already shows
        // the dialog.
        if( savedInstanceState == null )
        {
            new DiagnosticDialogFragment().show(getSupportFragmentManager(), "diagnosticsDialog");
        }

    }

    public static class DiagnosticDialogFragment extends EldDialogFragment
    {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.STR_ERRORS_DETECTED);
            builder.setMessage(getString(R.string.STR_NEW_DIAGNOSTIC_DESC));
            builder.setPositiveButton(R.string.STR_VIEW_ERRORS, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    Intent diagnostics =  new Intent(getActivity(), DiagnosticsActivity.class);
                    startActivity(diagnostics);
                    getActivity().finish();
                }
            });
            AlertDialog dialog = builder.create();
            // Taps outside do not dismiss it; the back key still can, and onDestroy then finishes
            // the host.
            dialog.setCanceledOnTouchOutside(false);

            return dialog;
        }

        @Override
        public void onDestroy()
        {
            super.onDestroy();
            // Skipped during rotation and similar changes, when the fragment is rebuilt and the
            // host must stay.
            if (!getActivity().isChangingConfigurations())
            {
                getActivity().finish();
            }
        }
    }
}
