package com.garmin.pnd.eldapp.hos;

import java.util.ArrayList;

/**
 * C++ definition for changing the active driver's duty status. Statuses are named by the index
 * of a DutyStatus from getPossibleStatuses().
 */
public abstract class IChangeDutyStatus {
    public abstract ArrayList<DutyStatus> getPossibleStatuses();

    public abstract boolean showPrompt(byte index);

    public abstract boolean needAnnotation(byte index);

    public abstract boolean needLocation(byte index);

    /**
     * Checks the annotation and location set for the status; failures go to the error observer.
     */
    public abstract boolean validateData(byte index);

    public abstract void setNewDutyStatus(byte index);

    public abstract void setAnnotation(String annotation);

    public abstract void setLocation(String location);

    public abstract void setDialogObserver(IChangeDutyStatusDialogObserver observer);

    public abstract void removeDialogObserver();

    public abstract void setErrorObserver(IChangeDutyStatusErrorObserver observer);

    public abstract void removeErrorObserver();

    public static IChangeDutyStatus create() { return ChangeDutyStatus.newChange(); }
}
