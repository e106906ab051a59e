/*
 * Immutable holder for a time of day; the fields are final and package-private, so classes in this
 * package can read them directly, and toString lists all three.
 */
package com.garmin.pnd.eldapp.hos;

/**
 * A time of day as the core passes it: hour 0-23, minute and second.
 */
public final class ITimeType {
    /**
     * The hour is held as a short, while the minute and second are held as bytes.
     */
    final short mHour;
    final byte mMinute;
    final byte mSecond;

    public ITimeType(short hourParam, byte minuteParam, byte secondParam)
    {
        this.mHour = hourParam;
        this.mMinute = minuteParam;
        this.mSecond = secondParam;
    }

    public final short getHour() {
        return mHour;
    }

    public final byte getMinute() {
        return mMinute;
    }

    public final byte getSecond() {
        return mSecond;
    }

    @Override
    public final String toString() {
        return "ITimeType{" +
        "mHour=" + mHour +
        ",mMinute=" + mMinute +
        ",mSecond=" + mSecond +
        "}";
    }
}
