/*
 * Receives the outcome of validating driver details: one report method per failed check, covering
 * a missing field, a password that is invalid or does not match, a duplicate or wrong license
 * number, and a duplicate username. enableSave switches saving on or off, and showUsername hands
 * over a username to display.
 */
package com.garmin.pnd.eldapp.accounts;

/**
 * Observer for the results of driver info validation.
 */
public abstract class IDriverInfoObserverViewModel
{

    public abstract void reportInvalidPassword();

    public abstract void reportMismatchedPasswords();

    public abstract void reportUsernameRequired();

    public abstract void reportFirstNameRequired();

    public abstract void reportLastNameRequired();

    public abstract void reportLicenseNumRequired();

    public abstract void reportCarrierNameRequired();

    public abstract void reportCarrierAddressRequired();

    public abstract void reportCarrierUsdotIdRequired();

    public abstract void reportExemptionNotesRequired();

    public abstract void reportDuplicateLicenseNumber();

    public abstract void reportDuplicateUsername();

    public abstract void reportWrongLicenseNumber();

    public abstract void enableSave(boolean enable);

    public abstract void showUsername(String userName);

}
