package com.garmin.pnd.eldapp.localization;

/**
 * Holds the time zone reader the app registered for the core.
 */
public class LocalReaders extends ILocalReaders {
    private static ITimeZoneReader sTimeZoneReader;

    static synchronized ILocalReaders register(ITimeZoneReader timeZoneReader) {
        sTimeZoneReader = timeZoneReader;
        return new LocalReaders();
    }

    static synchronized ITimeZoneReader timeZoneReader() {
        return sTimeZoneReader;
    }
}
