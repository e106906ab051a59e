package com.garmin.pnd.eldapp.hos;

// Runs a deferred call on the target; the type selects which call.
public final class HosCallbackRunnable implements Runnable
{
    public final int type;
    public final Object target;

    public HosCallbackRunnable(Object aTarget, int aType)
    {
        type = aType;
        target = aTarget;
    }

    @Override
    public final void run()
    {
        // Each case casts the target to a different class, so the type must fit the target's
        // class. Any value above 2 expects a HosFragment.
        switch (type) {
            case 0: HosFragment.MyEventObserver.runRodsChangedUpdate((HosFragment.MyEventObserver) target); break; // runRodsChangedUpdate
            case 1: CertifyItem.showExpandedGraph((CertifyItem) target); break; // showExpandedGraph
            case 2: FullHosGraphActivity.redrawGraph((FullHosGraphActivity) target); break; // redrawGraph
            default: HosFragment.onResumeGraphUpdate((HosFragment) target); break; // onResumeGraphUpdate
        }
    }
}
