/*
 * The two look-back spans a Period can be indexed by.
 */
package com.garmin.pnd.eldapp.hos;

public enum PeriodTypes {
    PAST_24_HOURS,
    PAST_8_DAYS
}
