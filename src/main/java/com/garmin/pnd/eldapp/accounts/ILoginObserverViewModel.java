/*
 * Abstract callback set for login observers; implementers receive page numbers, roles or a
 * wrong-password notice and return nothing.
 */
package com.garmin.pnd.eldapp.accounts;

public abstract class ILoginObserverViewModel {

    public abstract void displayAccountActivity(int page, boolean pageChanged);

    public abstract void displayAddDriver(int role);

    public abstract void displayReviewDriver(int role);

    public abstract void reportWrongPassword();

}
