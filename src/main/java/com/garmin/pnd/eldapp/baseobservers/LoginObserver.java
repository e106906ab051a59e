/*
 * Empty bodies for the login callbacks (driver review, add driver, account screen, wrong
 * password), so subclasses override only the ones they use.
 */
package com.garmin.pnd.eldapp.baseobservers;

import com.garmin.pnd.eldapp.accounts.ILoginObserverViewModel;

public abstract class LoginObserver extends ILoginObserverViewModel {
    @Override
    public void displayReviewDriver(int driverId){}
    @Override
    public void displayAddDriver(int listPosition){}
    @Override
    public void displayAccountActivity(int listPosition, boolean isCreateDriver) {}
    @Override
    public void reportWrongPassword(){}
}
