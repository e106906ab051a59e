package com.garmin.pnd.eldapp.hos;

import java.util.ArrayList;

/**
 * C++ definition for the edits proposed to the active driver's records, which the driver accepts
 * or declines.
 */
public abstract class IPendingLogs {
    public abstract ArrayList<IRods> getPendingLogs();

    /**
     * The index is a position in the list last returned by getPendingLogs().
     */
    public abstract IRods getPendingLogByIndex(int index);

    /**
     * Returns the message to show for the result.
     */
    public abstract String acceptRods(IRods rods);

    public abstract String declineRods(IRods rods);

    public static IPendingLogs create() { return PendingLogs.instance(); }
}
