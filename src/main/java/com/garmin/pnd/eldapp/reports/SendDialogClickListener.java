/*
 * Lets one dialog listener class serve both buttons of the send dialog fragment: the kind, fixed
 * at construction, picks the static handler that receives the fragment along with the clicked
 * dialog and button index.
 */
package com.garmin.pnd.eldapp.reports;

import android.content.DialogInterface;

// Forwards a dialog button click to one of the fragment's handlers, selected by kind.
public final class SendDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final InspectionFragment.SendDialogFragment fragment;

    public SendDialogClickListener(InspectionFragment.SendDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        InspectionFragment.SendDialogFragment fragment = this.fragment;
        // Kind 0 goes to the yes handler; any other value goes to the no handler.
        switch(kind) {
            case 0:
                InspectionFragment.SendDialogFragment.onYesClicked(fragment, dialog, which);
                return;
            default:
                InspectionFragment.SendDialogFragment.onNoClicked(fragment, dialog, which);
                return;
        }
    }
}
