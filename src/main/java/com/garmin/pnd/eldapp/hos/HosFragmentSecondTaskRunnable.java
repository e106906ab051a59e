package com.garmin.pnd.eldapp.hos;

// Runs a deferred connection update on the observer; the type selects which update.
public final class HosFragmentSecondTaskRunnable implements Runnable
{
    public final int type;
    public final HosFragment.ConnectionObserver fragment;

    public HosFragmentSecondTaskRunnable(HosFragment.ConnectionObserver aFragment, int aType)
    {
        type = aType;
        fragment = aFragment;
    }

    @Override
    public final void run()
    {
        // Only type 0 runs the connected update. Any other value runs the disconnected update.
        switch (type) {
            case 0: HosFragment.ConnectionObserver.runConnectedUpdate(fragment); break; // runConnectedUpdate
            default: HosFragment.ConnectionObserver.runDisconnectedUpdate(fragment); break; // runDisconnectedUpdate
        }
    }
}
