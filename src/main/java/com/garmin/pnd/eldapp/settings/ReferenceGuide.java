package com.garmin.pnd.eldapp.settings;

/**
 * The reference guide for roadside officers, published online.
 */
public class ReferenceGuide extends IReferenceGuide {
    // Placeholder address: the real support site is an outside service
    private static final String URL = "https://support.example/eld/reference-guide";

    static String url() {
        return URL;
    }
}
