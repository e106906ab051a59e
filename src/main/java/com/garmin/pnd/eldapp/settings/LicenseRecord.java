package com.garmin.pnd.eldapp.settings;

/**
 * One licence shown on the legal-information screen: its title and full text.
 */
public final class LicenseRecord {
    /*package*/ final String mTitle;
    /*package*/ final String mText;

    public LicenseRecord(
        String title,
        String text) {
        this.mTitle = title;
        this.mText = text;
    }

    public final String getTitle() {
        return mTitle;
    }

    public final String getText() {
        return mText;
    }
}
