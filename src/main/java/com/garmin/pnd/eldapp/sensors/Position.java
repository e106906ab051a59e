/*
 * Holds one latitude and longitude pair that never changes; Sensors builds a new one for each GPS
 * fix.
 */
package com.garmin.pnd.eldapp.sensors;

/**
 * A position in degrees.
 */
public class Position {
    private final double mLatitude;
    private final double mLongitude;

    public Position(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
