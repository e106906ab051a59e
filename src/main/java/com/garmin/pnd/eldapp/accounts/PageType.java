/*
 * Page identifiers; attemptLogin takes one with each login attempt and forwards it to native code.
 */
package com.garmin.pnd.eldapp.accounts;

public enum PageType {
    ACCOUNT_MAIN,
    REVIEW_DRIVER,
    ADD_DRIVER,
    EDIT_DRIVER,
    ADMIN_VIEW,
    ADD_ADMIN,
    EDIT_ADMIN,
    DRIVER_PASSWORD;
}
