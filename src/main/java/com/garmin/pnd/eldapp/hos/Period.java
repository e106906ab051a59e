/*
 * Immutable pair of a display name and a PeriodTypes value, with a toString for logging.
 */
package com.garmin.pnd.eldapp.hos;

public final class Period {
    final String mName;
    final PeriodTypes mIndex;
    public Period(String nameP, PeriodTypes indexP)
    {
        this.mName = nameP;
        this.mIndex = indexP;
    }

    public final PeriodTypes getIndex() {
        return mIndex;
    }

    public final String getName() {
        return mName;
    }

    @Override
    public final String toString() {
        return "Period{" +
        "mName=" + mName +
        ",mIndex=" + mIndex +
        "}";
    }
}
