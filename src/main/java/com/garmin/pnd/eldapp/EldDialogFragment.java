package com.garmin.pnd.eldapp;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment that sets the message text size from a dimension resource.
 */
public class EldDialogFragment extends DialogFragment {
    /**
     * Applies the pop-up message size to the dialog's message view, if it has one.
     */
    @Override
    public void onResume() {
        super.onResume();

        TextView msgc = (TextView)getDialog().findViewById(android.R.id.message);
        if (msgc != null) {
            // getDimension returns pixels while setTextSize(float) takes sp, so the value goes
            // through Util.pxToDp first.
            int size = (int)getResources().getDimension(R.dimen.pop_up_message_size);
            msgc.setTextSize(Util.pxToDp(size));
        }
    }
}
