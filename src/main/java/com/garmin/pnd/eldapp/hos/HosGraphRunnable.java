/*
 * Defers a graph load or render until run(), carrying the target, two short values, a flag and a
 * Handler captured at construction and passed through unchanged.
 */
package com.garmin.pnd.eldapp.hos;

import android.os.Handler;

// Runs a deferred graph call on the target; the type selects which call.
public final class HosGraphRunnable implements Runnable
{
    public final int type;
    public final Object target;
    public final short firstShort;
    public final short secondShort;
    public final boolean flag;
    public final Handler handler;

    public HosGraphRunnable(Object aTarget, short aShort1, short aShort2, boolean aFlag, Handler aHandler, int aType)
    {
        type = aType;
        target = aTarget;
        firstShort = aShort1;
        secondShort = aShort2;
        flag = aFlag;
        handler = aHandler;
    }

    @Override
    public final void run()
    {
        // Type 0 requires a FullHosGraphActivity target; any other type casts the target to
        // HosFragment, so a mismatched target throws ClassCastException only when run.
        switch (type) {
            case 0: FullHosGraphActivity.loadSelectedDayGraph((FullHosGraphActivity) target, firstShort, secondShort, flag, handler); break; // loadSelectedDayGraph
            default: HosFragment.renderGraphInBackground((HosFragment) target, firstShort, secondShort, flag, handler); break; // renderGraphInBackground
        }
    }
}
