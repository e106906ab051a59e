/*
 * Routes View clicks to one of five static HosFragment handlers, chosen by the integer type fixed
 * at construction; each handler receives the fragment and the clicked view.
 */
package com.garmin.pnd.eldapp.hos;

import android.view.View;

// Forwards a click to a HosFragment handler; the type selects which handler.
public final class HosFragmentClickListener implements View.OnClickListener
{
    public final int type;
    public final HosFragment fragment;

    public HosFragmentClickListener(HosFragment aFragment, int aType)
    {
        type = aType;
        fragment = aFragment;
    }

    @Override
    public final void onClick(View aView)
    {
        // Types 0 to 3 map to fixed handlers; any other value, including negatives, falls through
        // to onRodsItemClick.
        switch (type) {
            case 0: HosFragment.onDatePickerClick(fragment, aView); break; // onDatePickerClick
            case 1: HosFragment.onAddRecordClick(fragment, aView); break; // onAddRecordClick
            case 2: HosFragment.onCertifyLogsClick(fragment, aView); break; // onCertifyLogsClick
            case 3: HosFragment.onExportLogsClick(fragment, aView); break; // onExportLogsClick
            default: HosFragment.onRodsItemClick(fragment, aView); break; // onRodsItemClick
        }
    }
}
