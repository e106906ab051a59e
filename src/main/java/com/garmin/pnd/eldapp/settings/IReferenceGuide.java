package com.garmin.pnd.eldapp.settings;

/**
 * Link to the reference guide shown on the inspection help screen. An empty URL hides the button.
 */
public abstract class IReferenceGuide {
    public static String getUrl() { return ReferenceGuide.url(); }
}
