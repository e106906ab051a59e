/*
 * Turns raw hour, minute, year, month and day values into display text for the device's default
 * locale, and reports whether the device uses a 12-hour clock. getShortDate builds a Date and
 * passes it to getShortDateString, which widens the locale's short date pattern.
 */
package com.garmin.pnd.eldapp.localization;

import com.garmin.pnd.eldapp.ELDApplication;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateTimeFormatter extends IDateTimeFormatter{

    public String getHourMinute(byte hour, byte minute) {
        // Bytes print without padding, so hour 9 and minute 5 give "9:5". SimpleDateFormat still
        // parses this as 09:05 because it ignores digit counts between separated numeric fields.
        String timeString = String.valueOf(hour) + ":" + String.valueOf(minute);

        SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        Date date;

        try {
            date = format.parse(timeString);
        }
        catch (ParseException e) {
            // If parsing fails, the current time is used so that a string is still returned.
            date = new Date();
            e.printStackTrace();
        }

        // Gives 12-hour output, so 14:30 becomes "2:30 PM" in English locales.
        SimpleDateFormat output = new SimpleDateFormat("h:mm a");

        return output.format(date);
    }

    public String getShortDate(short year, byte month, byte day) {
        // Callers pass a 1-based month, but GregorianCalendar counts from 0, so month 3 becomes 2,
        // which is March.
        return getShortDateString(new GregorianCalendar(year, month - 1, day).getTime()); //NOTE: getTime returns a Date
    }

    public String getShortDateString(Date theTime) {
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);

        if (df instanceof SimpleDateFormat) {
            String pattern = ((SimpleDateFormat) df).toPattern();
            // Forces a four-digit year and two-digit month and day, so "M/d/yy" becomes
            // "MM/dd/yyyy".
            String newPattern = pattern.replaceAll("y+", "yyyy");
            newPattern = newPattern.replaceAll("M+", "MM");
            newPattern = newPattern.replaceAll("d+", "dd");
            df = new SimpleDateFormat(newPattern);
        }

        return df.format(theTime);
    }

    public boolean useNoon() {
        // Returns true when the device is set to a 12-hour clock.
        return !android.text.format.DateFormat.is24HourFormat(ELDApplication.getInstance().getApplicationContext());
    }


}
