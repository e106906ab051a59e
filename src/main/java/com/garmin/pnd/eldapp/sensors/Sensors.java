/*
 * Keeps the latest GPS fix as a Position. The constructor seeds it from the last known fix, then
 * subscribes for updates on the main looper, and each update replaces the position whole. Reads
 * and writes of the position are synchronized, and stop unsubscribes.
 */
package com.garmin.pnd.eldapp.sensors;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

/**
 * Follows the device's GPS and keeps its last position.
 */
public class Sensors implements LocationListener {
    private final LocationManager mLocationManager;
    private Position mPosition;

    @SuppressLint("MissingPermission")
    Sensors(Context context) {
        mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location last = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (last != null) {
            onLocationChanged(last);
        }
        // A 1000 ms interval with a 0 m minimum distance delivers fixes even while the device
        // stands still.
        mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.getMainLooper());
    }

    /**
     * The last position the GPS reported, or null before the first fix.
     */
    public synchronized Position getPosition() {
        return mPosition;
    }

    @Override
    public synchronized void onLocationChanged(Location location) {
        mPosition = new Position(location.getLatitude(), location.getLongitude());
    }

    void stop() {
        mLocationManager.removeUpdates(this);
    }
}
