package com.garmin.pnd.eldapp.settings;

/**
 * Location of the privacy policy.
 */
public abstract class IPrivacyPolicy {
    public static String getUrl() { return PrivacyPolicy.url(); }
}
