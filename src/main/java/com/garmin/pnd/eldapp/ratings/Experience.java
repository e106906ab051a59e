package com.garmin.pnd.eldapp.ratings;

/**
 * How the user rated the app on the rating banner.
 */
public enum Experience {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
