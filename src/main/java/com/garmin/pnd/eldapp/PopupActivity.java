package com.garmin.pnd.eldapp;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

/**
 * Hosts a message dialog with the "title" and "description" extras. Started with NEW_TASK from
 * the application context; finishes when the dialog goes away.
 */
public class PopupActivity extends EldBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager restores the dialog itself.
        if (savedInstanceState == null) {
            new PopupDialog().show(getSupportFragmentManager(), "popupDialog");
        }
    }

    public static class PopupDialog extends EldDialogFragment {
        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AppTheme_PopupTheme);

            builder.setTitle(getActivity().getIntent().getStringExtra("title"));
            builder.setMessage(getActivity().getIntent().getStringExtra("description"));
            builder.setPositiveButton(R.string.STR_OK, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dismiss();
                }
            });

            return builder.create();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (!getActivity().isChangingConfigurations()) {
                getActivity().finish();
            }
        }
    }
}
