package com.garmin.pnd.eldapp.sensors;

import com.garmin.pnd.eldapp.ELDApplication;
import com.garmin.pnd.eldapp.IModule;

/**
 * The sensors module. Initialize runs once the location permission is granted and starts following
 * the GPS; until then getSensors returns null.
 */
public class Module implements IModule
{
    private static Sensors sSensors;

    public static synchronized Sensors getSensors()
    {
        return sSensors;
    }

    @Override
    public void Initialize()
    {
        synchronized (Module.class) {
            if (sSensors == null && ELDApplication.getInstance().checkSelfPermission(
                    android.Manifest.permission.ACCESS_FINE_LOCATION) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                sSensors = new Sensors(ELDApplication.getInstance());
            }
        }
    }

    @Override
    public void PowerUp()
    {
    }

    @Override
    public void PowerDown()
    {
        synchronized (Module.class) {
            if (sSensors != null) {
                sSensors.stop();
                sSensors = null;
            }
        }
    }
}
