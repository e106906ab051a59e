/*
 * Receives the whole text of PasswordEntry's password field or retype field after each change.
 */
package com.garmin.pnd.eldapp.accounts;

public interface PasswordEntryListener {
    void onPasswordEntered(String password);

    void onPasswordVerified(String password);
}
