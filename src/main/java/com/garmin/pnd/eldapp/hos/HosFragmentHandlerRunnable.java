package com.garmin.pnd.eldapp.hos;

import android.os.Handler;

// Runs a deferred HosFragment call with a handler; the type selects which call.
public final class HosFragmentHandlerRunnable implements Runnable
{
    public final int type;
    public final HosFragment fragment;
    public final Handler handler;

    public HosFragmentHandlerRunnable(HosFragment aFragment, Handler aHandler, int aType)
    {
        type = aType;
        fragment = aFragment;
        handler = aHandler;
    }

    @Override
    public final void run()
    {
        // Only type 0 calls loadRodsInBackground. Any other value calls exportLogsInBackground, so
        // a wrong type exports instead of loading.
        switch (type) {
            case 0: HosFragment.loadRodsInBackground(fragment, handler); break; // loadRodsInBackground
            default: HosFragment.exportLogsInBackground(fragment, handler); break; // exportLogsInBackground
        }
    }
}
