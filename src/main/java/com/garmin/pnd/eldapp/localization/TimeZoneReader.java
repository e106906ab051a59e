package com.garmin.pnd.eldapp.localization;

import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeZoneReader extends ITimeZoneReader {
    public int getTimeZoneOffset() {
        GregorianCalendar calendar = new GregorianCalendar();
        TimeZone timeZone = calendar.getTimeZone();

        int offset = timeZone.getRawOffset();

        //account for DST if it is active
        if (timeZone.inDaylightTime(calendar.getTime())) {
            // For example, a raw offset of -18000000 ms plus 3600000 ms of DST gives -14400
            // seconds.
            offset += timeZone.getDSTSavings();
        }

        //RawOffset is in Milliseconds GMT Offset is in seconds

        return offset / 1000;
    }
}
