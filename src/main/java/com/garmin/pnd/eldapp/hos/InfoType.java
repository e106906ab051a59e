/*
 * Categories that decide where and how RecapActivity shows each WorkDay row.
 */
package com.garmin.pnd.eldapp.hos;

public enum InfoType {
    ACTIVE_DAY,
    RECLAIM_DAY,
    TOTAL
}
