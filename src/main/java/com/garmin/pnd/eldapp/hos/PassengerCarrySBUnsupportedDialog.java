/*
 * Shows a themed alert that only states that split sleeper berth is unsupported for
 * passenger-carrying operation, with a single OK button.
 */
package com.garmin.pnd.eldapp.hos;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.R;

/**
 * Error Message dialog
 */

public class PassengerCarrySBUnsupportedDialog extends EldDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
                R.style.AppTheme_PopupTheme);
        // A null listener means OK just dismisses the dialog, and the choice is not reported back.
        builder.setMessage(R.string.STR_PASSENGER_CARRYING_SPLIT_SB_UNSUPPORTED)
                .setPositiveButton(R.string.STR_OK, null);
        return builder.create();
    }
}
