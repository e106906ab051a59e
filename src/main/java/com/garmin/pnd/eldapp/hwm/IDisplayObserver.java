/*
 * Subclasses implement allowTimeoutChanged; instances are registered through
 * IDisplayManager.addObserver.
 */
package com.garmin.pnd.eldapp.hwm;

abstract public class IDisplayObserver
{
    abstract public void allowTimeoutChanged();

}
