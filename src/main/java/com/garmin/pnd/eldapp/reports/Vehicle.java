/*
 * Immutable value holding a vehicle's numeric id, VIN and power unit, with getters and a toString
 * that prints all three fields.
 */
package com.garmin.pnd.eldapp.reports;

public final class Vehicle
{
    final long         mId;
    final String       mVin;
    final String       mPowerUnit;

    public Vehicle(long aId, String aVin, String aPowerUnit)
    {
        mId = aId;
        mVin = aVin;
        mPowerUnit = aPowerUnit;
    }


    public long getId()
    {
        return mId;
    }

    public String getVin()
    {
        return mVin;
    }

    public String getPowerUnit()
    {
        return mPowerUnit;
    }

    @Override
    public String toString()
    {
        // Null strings print as the text null instead of throwing.
        return "Vehicle{" +
               "mId=" + mId +
               ",mVin=" + mVin +
               ",mPowerUnit=" + mPowerUnit + "}";
    }
}
