package com.garmin.pnd.eldapp.hos;

/**
 * A calendar day as the core passes it: month 1-12, day of month and four-digit year.
 */
public final class IDateType {
    final byte mMonth;
    final byte mDay;
    final short mYear;

    public IDateType(byte monthParam, byte dayParam, short yearParam)
    {
        this.mMonth = monthParam;
        this.mDay = dayParam;
        this.mYear = yearParam;
    }

    public final byte getMonth() {
        return mMonth;
    }

    public final byte getDay() {
        return mDay;
    }

    public final short getYear() {
        return mYear;
    }

    @Override
    public final String toString() {
        return "IDateType{" +
        "mMonth=" + mMonth +
        ",mDay=" + mDay +
        ",mYear=" + mYear +
        "}";
    }
}
