package com.garmin.pnd.eldapp.hos;

/**
 * Subclass to receive the errors found by IChangeDutyStatus.validateData.
 */
public abstract class IChangeDutyStatusErrorObserver {
    public abstract void showAnnotationNeeded(String annotationError);

    public abstract void showLocationNeeded(String locationError);
}
