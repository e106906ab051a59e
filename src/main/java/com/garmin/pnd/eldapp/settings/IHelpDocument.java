package com.garmin.pnd.eldapp.settings;

/**
 * Location of the online user manual.
 */
public abstract class IHelpDocument {
    public static String getUrl() { return HelpDocument.url(); }
}
