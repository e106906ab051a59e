/*
 * Supplies no-op bodies for the driver-info view model callbacks: username display, save
 * enablement, and the required-field, duplicate and invalid-input reports. A subclass, still
 * abstract here, overrides only the reports its screen shows, and any callback it leaves alone
 * does nothing when the view model fires it.
 */
package com.garmin.pnd.eldapp.baseobservers;

import com.garmin.pnd.eldapp.accounts.IDriverInfoObserverViewModel;

public abstract class DriverInfoObserver extends IDriverInfoObserverViewModel {
    @Override
    public void showUsername(String in) {}
    @Override
    public void reportLastNameRequired() {}
    @Override
    public void reportFirstNameRequired() {}
    @Override
    public void reportUsernameRequired() {}
    @Override
    public void enableSave(boolean success){}
    @Override
    public void reportDuplicateUsername(){}
    @Override
    public void reportWrongLicenseNumber(){}
    @Override
    public void reportDuplicateLicenseNumber(){}
    @Override
    public void reportLicenseNumRequired() {}
    @Override
    public void reportMismatchedPasswords() {}
    @Override
    public void reportInvalidPassword() {}
    @Override
    public void reportCarrierAddressRequired(){}
    @Override
    public void reportCarrierNameRequired(){}
    @Override
    public void reportCarrierUsdotIdRequired(){}
    @Override
    public void reportExemptionNotesRequired(){}
}
