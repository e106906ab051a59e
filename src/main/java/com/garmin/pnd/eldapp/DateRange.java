/*
 * Holds a start day and an end day as separate year, month and day integers, without any time of
 * day. It converts them to and from java.util.Date through Calendar, where months are zero-based,
 * and IDateType, where months are one-based.
 */
package com.garmin.pnd.eldapp;

import com.garmin.pnd.eldapp.hos.IDateType;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

public class DateRange implements Serializable {
    /**
     * Months are stored zero-based, as Calendar uses them. For example, IDateType month 3 (March)
     * is stored as 2 and returned as 3.
     */
    private int mStartMonth = 0;
    private int mStartDay = 0;
    private int mStartYear = 0;
    private int mEndMonth = 0;
    private int mEndDay = 0;
    private int mEndYear = 0;

    public Date getDateEnd() {
        Calendar cal = Calendar.getInstance();
        // set replaces only year, month and day, so the returned Date carries the current time of
        // day from getInstance.
        cal.set(mEndYear, mEndMonth, mEndDay);

        return cal.getTime();
    }

    public Date getDateStart() {
        Calendar cal = Calendar.getInstance();
        cal.set(mStartYear, mStartMonth, mStartDay);

        return cal.getTime();
    }

    public void setEnd(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        mEndMonth = cal.get(Calendar.MONTH);
        mEndDay = cal.get(Calendar.DAY_OF_MONTH);
        mEndYear = cal.get(Calendar.YEAR);
    }

    public void setStart(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        mStartMonth = cal.get(Calendar.MONTH);
        mStartDay = cal.get(Calendar.DAY_OF_MONTH);
        mStartYear = cal.get(Calendar.YEAR);
    }
    
    public void setEnd(IDateType day) {
        mEndMonth = day.getMonth() - 1;
        mEndDay = day.getDay();
        mEndYear = day.getYear();

    }

    public void setStart(IDateType day) {
        mStartMonth = day.getMonth() - 1;
        mStartDay = day.getDay();
        mStartYear = day.getYear();
    }

    public IDateType getEnd() {
        // A range never set returns month 1, day 0 and year 0, because every field defaults to 0.
        return new IDateType((byte)(mEndMonth+1), (byte)mEndDay, (short)mEndYear);
    }

    public IDateType getStart() {
        return new IDateType((byte)(mStartMonth+1), (byte)mStartDay, (short)mStartYear);
    }
}
