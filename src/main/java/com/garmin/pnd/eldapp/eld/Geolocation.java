package com.garmin.pnd.eldapp.eld;

import java.util.Locale;

/**
 * Positions in the words the app shows: the coordinates, and the same point by hemisphere.
 */
public class Geolocation extends IGeolocation {
    private static final Geolocation sInstance = new Geolocation();

    static IGeolocation instance() {
        return sInstance;
    }

    @Override
    public String getPosition(double latitude, double longitude) {
        return String.format(Locale.US, "%.2f, %.2f", latitude, longitude);
    }

    @Override
    public String getGeolocation(double latitude, double longitude) {
        return String.format(Locale.US, "%.2f° %s, %.2f° %s", Math.abs(latitude), latitude < 0 ? "S" : "N",
                Math.abs(longitude), longitude < 0 ? "W" : "E");
    }
}
