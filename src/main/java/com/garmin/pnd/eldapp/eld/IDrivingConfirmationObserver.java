package com.garmin.pnd.eldapp.eld;

/**
 * Provides interface for driving status changes from the ELD unit
 **/
public abstract class IDrivingConfirmationObserver {
    /**
     * Schedules a driving confirmation.
     *
     * @param id       Identifier of the confirmation.
     * @param duration Duration until the confirmation.
     */
    public abstract void scheduleDrivingConfirmation(byte id, int duration);

    /**
     * Cancels a scheduled driving confirmation.
     *
     * @param id Identifier of the confirmation.
     */
    public abstract void cancelDrivingConfirmation(byte id);

    /**
     * Notify Android to create a prompt for updating duty status;
     * <p>
     */
    public abstract void pushDutyStatusPrompt();

    /**
     * requestId is an int, separate from the byte ids used for scheduling and cancelling.
     */
    public abstract void displayConfirmPassword(int requestId);
}
