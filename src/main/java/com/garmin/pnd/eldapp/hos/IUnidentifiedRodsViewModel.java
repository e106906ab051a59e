package com.garmin.pnd.eldapp.hos;

import java.util.ArrayList;

/**
 * C++ definition for the records of duty status no driver has claimed yet.
 */
public abstract class IUnidentifiedRodsViewModel {
    public abstract int getCount();

    public abstract String getNameString();

    public abstract String getLogCountPhrase();

    public abstract String getIconHandle();

    public abstract void refreshEvents();

    public abstract ArrayList<IRods> getUnidentifiedDriverEvents();

    public abstract String getEventDateDesc(IRods event);

    /**
     * The index is a position in the list last returned by getUnidentifiedDriverEvents().
     */
    public abstract IRods getUnindentifiedRodsByIndex(int index);

    public static IUnidentifiedRodsViewModel create() { return UnidentifiedRodsViewModel.instance(); }
}
