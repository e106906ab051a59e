/*
 * Holds the shared INVALID_USER_ID sentinel, fixed at -1.
 */
package com.garmin.pnd.eldapp.accounts;

public final class AccountConstants {
    public static final int INVALID_USER_ID = -1;
}
