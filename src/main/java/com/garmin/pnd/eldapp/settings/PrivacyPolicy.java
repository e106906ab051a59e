package com.garmin.pnd.eldapp.settings;

/**
 * The privacy policy, published online.
 */
public class PrivacyPolicy extends IPrivacyPolicy {
    // Placeholder address: the real support site is an outside service
    private static final String URL = "https://support.example/eld/privacy";

    static String url() {
        return URL;
    }
}
