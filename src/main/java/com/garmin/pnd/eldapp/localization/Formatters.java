package com.garmin.pnd.eldapp.localization;

/**
 * Holds the date and time formatter the app registered for the core.
 */
public class Formatters extends IFormatters {
    private static IDateTimeFormatter sDateTimeFormatter;

    static synchronized IFormatters register(IDateTimeFormatter dateTimeFormatter) {
        sDateTimeFormatter = dateTimeFormatter;
        return new Formatters();
    }

    static synchronized IDateTimeFormatter dateTimeFormatter() {
        return sDateTimeFormatter;
    }
}
