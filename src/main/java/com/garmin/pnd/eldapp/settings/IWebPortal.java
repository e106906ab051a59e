package com.garmin.pnd.eldapp.settings;

/**
 * Texts of the web-portal introduction.
 */
public abstract class IWebPortal {
    public static String getTitle() { return WebPortal.title(); }

    public static String getDescription() { return WebPortal.description(); }
}
