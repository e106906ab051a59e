/*
 * Immutable row of recap history: an icon key, display text, and an InfoType. RecapActivity reads
 * these to pick the row's image, color and section.
 */
package com.garmin.pnd.eldapp.hos;

public final class WorkDay {
    final String mIcon;
    final String mDayInfo;
    final InfoType mDataType;
    public WorkDay(String iconParam, String dayInfoParam, InfoType dataTypeParam)
    {
        this.mIcon = iconParam;
        this.mDayInfo = dayInfoParam;
        this.mDataType = dataTypeParam;
    }
    /**
     * RecapActivity compares this value by identity to route the row, so a null type ends up in
     * the previous-days section.
     */
    public final InfoType getDataType() {
        return mDataType;
    }

    public final String getDayInfo() {
        return mDayInfo;
    }

    public final String getIcon() {
        return mIcon;
    }

    @Override
    public final String toString() {
        return "WorkDay{" +
        "mIcon=" + mIcon +
        ",mDayInfo=" + mDayInfo +
        ",mDataType=" + mDataType +
        "}";
    }
}
