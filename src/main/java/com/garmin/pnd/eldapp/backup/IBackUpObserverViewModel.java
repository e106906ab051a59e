/*
 * Callbacks through which backup progress percentages and the final status text arrive.
 */
package com.garmin.pnd.eldapp.backup;

public abstract class IBackUpObserverViewModel
{
    public abstract void backupComplete(String aStatus);

    public abstract void updateProgress(int aProgressPercent);

}
