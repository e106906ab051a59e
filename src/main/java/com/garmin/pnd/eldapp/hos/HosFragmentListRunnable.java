package com.garmin.pnd.eldapp.hos;

import java.util.ArrayList;

// Runs a deferred HosFragment call with a list; the type selects which call.
public final class HosFragmentListRunnable implements Runnable
{
    public final int type;
    public final HosFragment fragment;
    public final ArrayList list;

    public HosFragmentListRunnable(HosFragment aFragment, ArrayList aList, int aType)
    {
        type = aType;
        fragment = aFragment;
        list = aList;
    }

    @Override
    public final void run()
    {
        // Type 0 hands the list to onRodsListReady and any other value to onExportListReady. The
        // same list reference is passed, with no copy.
        switch (type) {
            case 0: HosFragment.onRodsListReady(fragment, list); break; // onRodsListReady
            default: HosFragment.onExportListReady(fragment, list); break; // onExportListReady
        }
    }
}
