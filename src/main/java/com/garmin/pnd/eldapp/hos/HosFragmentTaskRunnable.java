package com.garmin.pnd.eldapp.hos;

// Runs a deferred status update on the observer; the type selects which update.
public final class HosFragmentTaskRunnable implements Runnable
{
    public final int type;
    public final HosFragment.DutyStatusObserver fragment;

    public HosFragmentTaskRunnable(HosFragment.DutyStatusObserver aFragment, int aType)
    {
        type = aType;
        fragment = aFragment;
    }

    @Override
    public final void run()
    {
        // Type 0 runs the duty status update and every other value runs the certify icon update.
        // Both get the same observer.
        switch (type) {
            case 0: HosFragment.DutyStatusObserver.runDutyStatusUpdate(fragment); break; // runDutyStatusUpdate
            default: HosFragment.DutyStatusObserver.runCertifyIconUpdate(fragment); break; // runCertifyIconUpdate
        }
    }
}
