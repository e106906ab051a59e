package com.garmin.pnd.eldapp.settings;

/**
 * The online user manual.
 */
public class HelpDocument extends IHelpDocument {
    // Placeholder address: the real support site is an outside service
    private static final String URL = "https://support.example/eld/manual";

    static String url() {
        return URL;
    }
}
