/*
 * Abstract source of the current UTC offset, which TimeZoneReader returns in seconds.
 */
package com.garmin.pnd.eldapp.localization;

public abstract class ITimeZoneReader {

    public abstract int getTimeZoneOffset();

}
