/*
 * Shows a Yes/No popup that asks whether to apply the two-hour extension. Yes records adverse
 * conditions and passes the returned string to the parent fragment manager as a fragment result.
 * No only dismisses the popup.
 */
package com.garmin.pnd.eldapp.hos;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.garmin.pnd.eldapp.EldDialogFragment;
import com.garmin.pnd.eldapp.R;

public class AdverseConditionsPopupActivity extends EldDialogFragment {
    public static final String RESULT_KEY = "result";
    public static final String REQUEST_KEY = "adverseConditionsRequest";

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle bundle) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity(), R.style.AppTheme_PopupTheme);
        builder.setMessage(getString(R.string.STR_APPLY_2_HOUR_EXTENSION));
        builder.setPositiveButton(R.string.STR_YES, (DialogInterface dialogInterface, int buttonId) -> {
            final Bundle result = new Bundle();
            result.putString(RESULT_KEY,IRecordAdverseConditions.create().recordAdverseConditions());
            // Listeners registered for REQUEST_KEY on the parent fragment manager receive the
            // result under RESULT_KEY. The result is set before dismiss so it is delivered while
            // this fragment is still attached.
            getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
            dismiss();
        });
        builder.setNegativeButton(R.string.STR_NO, (DialogInterface dialogInterface, int buttonId) -> {
            dismiss();
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

}
