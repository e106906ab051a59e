/*
 * Empty defaults for the user-list callbacks that show the max-users notice or the password,
 * driver and admin screens for a given id; subclasses override only those they handle.
 */
package com.garmin.pnd.eldapp.baseobservers;

import com.garmin.pnd.eldapp.accounts.IUsersObserverViewModel;

public abstract class UsersObserver extends IUsersObserverViewModel {
    @Override
    public void displayMaxUsers() {}
    @Override
    public void displayEnterPassword(int id) {}
    @Override
    public void displayCreatePassword(int id) {}
    @Override
    public void displayEditDriver(int id) {}
    @Override
    public void displayEditAdmin(int id) {}
    @Override
    public void displayAdminPassword(int id) {}
}
