/*
 * Empty defaults for the reports view model's send-status, popup-notification and save-enable
 * callbacks, so subclasses can override selectively.
 */
package com.garmin.pnd.eldapp.baseobservers;

import com.garmin.pnd.eldapp.reports.IReportsObserverViewModel;

public abstract class ReportsObserver extends IReportsObserverViewModel {
    @Override
    public void displaySendStatus(String message) {}
    @Override
    public void displayPopupNotification(String message) {}
    @Override
    public void enableSave(boolean buttonSelected) {}
}
