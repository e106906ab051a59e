/*
 * Each screen reads a record of duty status through these getters as display strings and flags;
 * Rods is the implementation built from a core event, and every string getter there returns text
 * ready to show.
 */
package com.garmin.pnd.eldapp.hos;

/**
 * C++ definition for one record of duty status. The core makes these; Java only reads them.
 */
public abstract class IRods {
    public abstract String getDutyStatus();

    public abstract String getImageHandle();

    public abstract String getStartEndTimeString();

    public abstract String getTotalTimeString();

    public abstract String getStartDateString();

    public abstract String getStartTimeString();

    public abstract String getEndDateString();

    public abstract String getEndTimeString();

    public abstract String getEditedBy();

    public abstract String getAnnotation();

    public abstract String getLocation();

    public abstract String getTotalDistanceString();

    public abstract String getOdometerString();

    public abstract String getEngineHoursString();

    public abstract String getOrigin();

    public abstract String getViolationTimeString();

    public abstract String getViolationDescriptionString();

    /**
     * In Rods this is true when a violation started within the record; the two violation strings
     * are then non-empty.
     */
    public abstract boolean hasViolation();

    /**
     * In Rods a record is ongoing only when it has no end and its state is active.
     */
    public abstract boolean isOngoing();

    public abstract boolean isPendingLog();

    public abstract boolean isUnidentified();

    public abstract boolean hasCoDriver();
}
