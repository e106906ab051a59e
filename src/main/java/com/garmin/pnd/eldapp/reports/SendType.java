package com.garmin.pnd.eldapp.reports;

/**
 * Identifies the reports communications transport.
 */
public enum SendType
{
    /**
     * Declaration order sets each ordinal; INVALID holds ordinal 0 and USB holds 1.
     */
    INVALID, USB, BT_PAN, WEB_SERVICE, EMAIL;
}
