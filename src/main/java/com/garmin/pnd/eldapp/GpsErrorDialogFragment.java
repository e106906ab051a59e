package com.garmin.pnd.eldapp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * Shown while location is off, with a way to the location settings. It closes itself when the
 * user comes back with the GPS provider enabled.
 */
public class GpsErrorDialogFragment extends EldDialogFragment {

    public GpsErrorDialogFragment() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);
        builder.setTitle(R.string.STR_LOCATION_PERMISSION_REQ);
        builder.setMessage(R.string.STR_LOCATION_PERMISSION_REQ_DESC);
        builder.setPositiveButton(R.string.STR_GO_TO_APP_SETTINGS, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                // Without this check, startActivity throws when no app handles the action.
                if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
        builder.setNegativeButton(R.string.STR_CANCEL, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });

        return builder.create();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PermissionUtil.checkGpsEnabled(requireContext())) {
            dismiss();
        }
    }
}
