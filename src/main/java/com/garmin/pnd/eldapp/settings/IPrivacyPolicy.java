package com.garmin.pnd.eldapp.settings;

/**
 * Location of the privacy policy.
 */
public abstract class IPrivacyPolicy {
    public static native String getUrl();
}
