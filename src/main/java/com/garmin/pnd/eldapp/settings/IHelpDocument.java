package com.garmin.pnd.eldapp.settings;

/**
 * Location of the online user manual.
 */
public abstract class IHelpDocument {
    public static native String getUrl();
}
