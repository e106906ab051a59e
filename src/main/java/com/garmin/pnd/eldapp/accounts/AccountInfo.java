/*
 * Immutable holder for one account's data. The constructor sets six final fields once, the getters
 * return them, and toString lists them all.
 */
package com.garmin.pnd.eldapp.accounts;

public final class AccountInfo {
    /**
     * The fields are package-private as well as exposed by getters, so classes in this package can
     * read them directly; being final, they cannot change after construction.
     */
    final boolean mAdmin;
    final String mName;
    final String mNameWithAlert;
    final String mStatusIconHndl;
    final int mUserId;
    final String mUserName;

    /**
     * Prints fields in declaration order with no spaces or quoting, e.g.
     * AccountInfo{mAdmin=true,mName=x,...}; null strings print as the text null.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AccountInfo{mAdmin=");
        builder.append(this.mAdmin);
        builder.append(",mName=");
        builder.append(this.mName);
        builder.append(",mNameWithAlert=");
        builder.append(this.mNameWithAlert);
        builder.append(",mStatusIconHndl=");
        builder.append(this.mStatusIconHndl);
        builder.append(",mUserId=");
        builder.append(this.mUserId);
        builder.append(",mUserName=");
        builder.append(this.mUserName);
        builder.append("}");
        return builder.toString();
    }

    public boolean getAdmin() {
        return this.mAdmin;
    }

    public String getName() {
        return this.mName;
    }

    public String getNameWithAlert() {
        return this.mNameWithAlert;
    }

    public String getStatusIconHndl() {
        return this.mStatusIconHndl;
    }

    public int getUserId() {
        return this.mUserId;
    }

    public String getUserName() {
        return this.mUserName;
    }

    /**
     * Stores every argument as given, with no null or range checks, so a userId of -1 or null
     * strings pass straight through.
     */
    public AccountInfo(boolean mAdmin, String mName, String mNameWithAlert, String mStatusIconHndl, int mUserId, String mUserName) {
        this.mAdmin = mAdmin;
        this.mName = mName;
        this.mNameWithAlert = mNameWithAlert;
        this.mStatusIconHndl = mStatusIconHndl;
        this.mUserId = mUserId;
        this.mUserName = mUserName;
    }
}
