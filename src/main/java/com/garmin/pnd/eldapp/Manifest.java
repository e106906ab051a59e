/*
 * Holds the app's custom permission name strings as constants in a nested class, so code can refer
 * to them by name.
 */
package com.garmin.pnd.eldapp;

public final class Manifest {

    public static final class permission {

        public static final String ELD_HYDRA_DATA_TRANSFER = "com.garmin.pnd.eldapp.intent.permission.ELD_HYDRA_DATA_TRANSFER";

        public static final String EXTERNALLY_START_ELD_ACTIVITIES = "com.garmin.pnd.eldapp.intent.permission.EXTERNALLY_START_ELD_ACTIVITIES";
    }
}
