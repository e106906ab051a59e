/*
 * Abstract callbacks registered through ILoginViewModel.setUsersObserver; five take an account id
 * and displayMaxUsers takes none.
 */
package com.garmin.pnd.eldapp.accounts;

public abstract class IUsersObserverViewModel {
    public abstract void displayEnterPassword(int id);

    public abstract void displayCreatePassword(int id);

    public abstract void displayAdminPassword(int id);

    public abstract void displayMaxUsers();

    public abstract void displayEditAdmin(int id);

    public abstract void displayEditDriver(int id);
}
