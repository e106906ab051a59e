/*
 * Immutable value object holding the input rules for one entry field: keyboard type, allowed input
 * keys, a byte-sized minimum and maximum, and a caps-lock flag, all read through getters after
 * construction.
 */
package com.garmin.pnd.eldapp.eld;

/**
 * Contains the entry restrictions for {@link EntryType} and an instance of {@link EntryInfo} is returned by
 *
 * @see IEntryRestriction
 **/
public final class EntryInfo {
    /*package*/ final KeyboardType mKeyboardType;
    /*package*/ final String mInputKeys;
    /*package*/ final byte mMinValue;
    /*package*/ final byte mMaxValue;
    /*package*/ final boolean mCapsLock;

    /**
     * Stores each argument as given; min and max are signed bytes, so each lies in -128 to 127.
     */
    public EntryInfo(
        KeyboardType keyboardType,
        String inputKeys,
        byte minValue,
        byte maxValue,
        boolean capsLock) {
        this.mKeyboardType = keyboardType;
        this.mInputKeys = inputKeys;
        this.mMinValue = minValue;
        this.mMaxValue = maxValue;
        this.mCapsLock = capsLock;
    }

    public final boolean getCapsLock() {
        return mCapsLock;
    }

    public final String getInputKeys() {
        return mInputKeys;
    }

    public final KeyboardType getKeyboardType() {
        return mKeyboardType;
    }

    public final byte getMaxValue() {
        return mMaxValue;
    }

    public final byte getMinValue() {
        return mMinValue;
    }

    @Override
    public final String toString() {
        // With min 1, max 17 and caps lock on, the text ends
        // "mMinValue=1,mMaxValue=17,mCapsLock=true}"; a null key string is printed as null by
        // string concatenation.
        return "EntryInfo{"
            + "mKeyboardType" + "=" + mKeyboardType + ","
            + "mInputKeys" + "=" + mInputKeys + ","
            + "mMinValue" + "=" + mMinValue + ","
            + "mMaxValue" + "=" + mMaxValue + ","
            + "mCapsLock" + "=" + mCapsLock + "}";
    }
}
