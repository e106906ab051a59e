package com.garmin.pnd.eldapp.settings;

/**
 * Texts of the web-portal introduction.
 */
public abstract class IWebPortal {
    public static native String getTitle();

    public static native String getDescription();
}
