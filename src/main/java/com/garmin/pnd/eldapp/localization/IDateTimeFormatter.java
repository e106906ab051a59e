/*
 * Abstract contract for locale-aware time and date text, and for asking whether a 12-hour clock is
 * in use; DateTimeFormatter implements it.
 */
package com.garmin.pnd.eldapp.localization;

import java.util.Date;

public abstract class IDateTimeFormatter {

    public abstract String getHourMinute(byte hour, byte minute);

    public abstract String getShortDate(short year, byte month, byte day);
    public abstract String getShortDateString(Date theTime);

    public abstract boolean useNoon();

}
