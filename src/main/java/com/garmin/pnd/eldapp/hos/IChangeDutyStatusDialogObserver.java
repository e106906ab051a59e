package com.garmin.pnd.eldapp.hos;

/**
 * Subclass to show the dialogs a duty status change asks for.
 */
public abstract class IChangeDutyStatusDialogObserver {
    public abstract void showPassengerCarrySBDialog();
}
