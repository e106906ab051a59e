package com.garmin.pnd.eldapp.eld;

/**
 * The entry restrictions of the app's forms: the characters allowed (the body of a regular
 * expression character class), the least and most characters, and whether letters are capitals.
 * The lengths follow the ELD data elements (names 2-30, username 4-60, annotation 4-60, location
 * 5-60, carrier name 4-120, USDOT number up to 9 digits, VIN 17 ...).
 */
public class EntryRestriction extends IEntryRestriction {
    private static final String PRINTABLE = " -~";
    private static final String NAME = "A-Za-z '.\\-";
    private static final String IDENTIFIER = "A-Za-z0-9\\-";

    static EntryInfo restrictions(EntryType entryType) {
        switch (entryType) {
            case ANNOTATION:
                return new EntryInfo(KeyboardType.ALL, PRINTABLE, (byte) 4, (byte) 60, false);
            case CARRIER_NAME:
                return new EntryInfo(KeyboardType.ALL, PRINTABLE, (byte) 4, (byte) 120, false);
            case CARRIER_NUM:
                return new EntryInfo(KeyboardType.NUMERIC, "0-9", (byte) 1, (byte) 9, false);
            case CMV:
                return new EntryInfo(KeyboardType.ALPHANUMERIC, IDENTIFIER, (byte) 1, (byte) 10, true);
            case FIRST_NAME:
            case LAST_NAME:
                return new EntryInfo(KeyboardType.ALPHA, NAME, (byte) 2, (byte) 30, false);
            case LICENSE_NUM:
                return new EntryInfo(KeyboardType.ALPHANUMERIC, IDENTIFIER, (byte) 1, (byte) 20, true);
            case LOCATION:
                return new EntryInfo(KeyboardType.ALL, PRINTABLE, (byte) 5, (byte) 60, false);
            case ODOMETER:
                return new EntryInfo(KeyboardType.NUMERIC, "0-9", (byte) 1, (byte) 7, false);
            case SHIPPING_DOC:
                return new EntryInfo(KeyboardType.ALL, PRINTABLE, (byte) 1, (byte) 40, false);
            case TRAILER:
                return new EntryInfo(KeyboardType.ALPHANUMERIC, IDENTIFIER, (byte) 1, (byte) 10, true);
            case USERNAME:
                return new EntryInfo(KeyboardType.ALPHANUMERIC, "A-Za-z0-9._\\-", (byte) 4, (byte) 60, false);
            case VIN:
                // A VIN has no I, O or Q.
                return new EntryInfo(KeyboardType.ALPHANUMERIC, "A-HJ-NPR-Za-hj-npr-z0-9", (byte) 17, (byte) 17, true);
            default:
                return new EntryInfo(KeyboardType.ALL, PRINTABLE, (byte) 0, (byte) 0, false);
        }
    }
}
