/*
 * Serializable pair of start and end times kept as separate hour and minute fields, filled from
 * and returned as ITimeType values.
 */
package com.garmin.pnd.eldapp;

import com.garmin.pnd.eldapp.hos.ITimeType;

import java.io.Serializable;

public class TimeRange implements Serializable {

    private short mStartHour = 0;
    private byte  mStartMin = 0;
    private short mEndHour = 0;
    private byte mEndMin = 0;

    public void setEnd(ITimeType endTime) {
        mEndHour = endTime.getHour();
        mEndMin = endTime.getMinute();
    }

    public void setStart(ITimeType startTime) {
        mStartHour = startTime.getHour();
        mStartMin = startTime.getMinute();
    }

    public ITimeType getEnd() {
        // Each getter builds a new ITimeType with the third argument fixed at zero, so only hour
        // and minute survive the round trip.
        return new ITimeType(mEndHour, mEndMin, (byte)0);
    }

    public ITimeType getStart() {
        return new ITimeType(mStartHour, mStartMin, (byte)0);
    }
}
