/*
 * Callback base class that receives data messages as Strings through sendData.
 */
package com.garmin.pnd.eldapp.pnd;

public abstract class IPndDataObserver
{
    public abstract void sendData(String message);
}
