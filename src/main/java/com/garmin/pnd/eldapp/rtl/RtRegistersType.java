/*
 * Holds one register snapshot for crash reporting: a list of register values and a CPSR value,
 * both set once in the constructor.
 */
package com.garmin.pnd.eldapp.rtl;

import java.util.ArrayList;

public final class RtRegistersType
{

    public RtRegistersType (
        ArrayList<Long> mR,
        long mCpsr) {
        // Stores the caller's list reference without copying, so later changes to that list show
        // through getR and toString.
        this.mR = mR;
        this.mCpsr = mCpsr;
    }
    
    public final long getCpsr()
    {
        return mCpsr;
    }

    public final ArrayList<Long> getR()
    {
        return mR;
    }

    @Override public String toString()
    {
        return "RtRegistersType{" +
            "mR=" + mR + "," +
            "mCpsr=" + mCpsr +
        "}";
    }

    final ArrayList<Long> mR;

    final long mCpsr;
}
