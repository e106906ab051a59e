package com.garmin.pnd.eldapp.eld;

public enum EntryType {
    /**
     * For Annotation entry
     */
    ANNOTATION,

    /**
     * For Carrier name entry
     */
    CARRIER_NAME,

    /**
     * For Carrier number entry
     */
    CARRIER_NUM,

    /**
     * For CMV Id
     */
    CMV,

    /**
     * For First name entry
     */
    FIRST_NAME,

    /**
     * For Last name entry
     */
    LAST_NAME,

    /**
     * For License number entry
     */
    LICENSE_NUM,

    /**
     * For Location entry
     */
    LOCATION,

    /**
     * For Odometer entry
     */
    ODOMETER,

    /**
     * For Shipping doc entry
     */
    SHIPPING_DOC,

    /**
     * For Trailer entry
     */
    TRAILER,

    /**
     * For Username entry
     */
    USERNAME,

    /**
     * For VIN (Vehicle Identification Number) entry
     */
    VIN,

    /**
     * NONE is a real constant, not null. The declaration order fixes ordinal() and compareTo
     * results, so reordering constants changes both.
     */
    NONE;

    EntryType() {
    }
}
