/*
 * Routes a dialog button click to the confirm handler of one of three ActiveDriverAccountActivity
 * dialogs, chosen by mode. The DialogInterface and the clicked button index are passed along
 * unchanged.
 */
package com.garmin.pnd.eldapp;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * The owning dialog fragment. It is cast to a concrete dialog class in onClick, so its type
     * has to agree with mode.
     */
    public final EldDialogFragment fragment;

    public DialogClickListener(EldDialogFragment eldDialogFragment, int mode) {
        this.mode = mode;
        this.fragment = eldDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        EldDialogFragment eldDialogFragment = this.fragment;
        switch (mode) {
            case 0:
                ActiveDriverAccountActivity.InspectionDialog.onInspectionConfirmed((ActiveDriverAccountActivity.InspectionDialog) eldDialogFragment, dialog, which);
                return;
            case 1:
                ActiveDriverAccountActivity.PendingLogsDialog.onPendingLogsConfirmed((ActiveDriverAccountActivity.PendingLogsDialog) eldDialogFragment, dialog, which);
                return;
            // Any mode besides 0 and 1, such as 2 or -1, is treated as a YmExemptionDialog.
            default:
                ActiveDriverAccountActivity.YmExemptionDialog.onYmExemptionConfirmed((ActiveDriverAccountActivity.YmExemptionDialog) eldDialogFragment, dialog, which);
                return;
        }
    }
}
