/*
 * Callback base class that receives a crash's error type and register snapshot.
 */
package com.garmin.pnd.eldapp.rtl;

public abstract class IAppInterface
{
    public abstract void reportCrash(RtErrorType error, RtRegistersType registers);
}
