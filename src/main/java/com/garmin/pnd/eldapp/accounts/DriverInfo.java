/*
 * Immutable value holder for one driver account: name, license and jurisdiction, username,
 * exemption flag and notes, carrier details, a time zone with hour, minute and second, two
 * rule-set codes and two allowance flags. All values are fixed in the constructor and read back
 * through getters or, inside this package, through the package-private fields. EditAdminActivity
 * reads the first name, last name and username from it to prefill its fields.
 */
package com.garmin.pnd.eldapp.accounts;

public final class DriverInfo {
    /**
     * Fields are final but package-private, so classes in this package can read them directly; no
     * field can change after construction.
     */
    final String mFirstName;
    final String mLastName;
    final String mLicenseNum;
    final String mJurisdiction;
    final String mUsername;
    final boolean mExempt;
    final String mExemptionNotes;
    final String mCarrierName;
    final String mCarrierUsdotId;
    final String mCarrierAddress;
    /**
     * The numeric fields are stored exactly as given; the constructor checks neither ranges nor
     * nulls in any argument.
     */
    final int mTimeZone;
    final int mHour;
    final int mMinute;
    final int mSecond;
    final int mWeeklyRuleSet;
    final int mLoadTypeRuleSet;
    final boolean mAllowPersonalConveyance;
    final boolean mAllowYardMoves;

    /**
     * The parameter order matches the field order. Several neighbours share a type, such as the
     * six ints from timeZone to loadTypeRuleSet, so swapped arguments at a call site still compile
     * and are stored in the wrong fields.
     */
    public DriverInfo(String firstName, String lastName, String licenseNum, String jurisdiction,
                      String username, boolean exempt, String exemptionNotes, String carrierName,
                      String carrierUsdotId, String carrierAddress, int timeZone, int hour,
                      int minute, int second, int weeklyRuleSet, int loadTypeRuleSet,
                      boolean allowPersonalConveyance, boolean allowYardMoves) {
        mFirstName = firstName;
        mLastName = lastName;
        mLicenseNum = licenseNum;
        mJurisdiction = jurisdiction;
        mUsername = username;
        mExempt = exempt;
        mExemptionNotes = exemptionNotes;
        mCarrierName = carrierName;
        mCarrierUsdotId = carrierUsdotId;
        mCarrierAddress = carrierAddress;
        mTimeZone = timeZone;
        mHour = hour;
        mMinute = minute;
        mSecond = second;
        mWeeklyRuleSet = weeklyRuleSet;
        mLoadTypeRuleSet = loadTypeRuleSet;
        mAllowPersonalConveyance = allowPersonalConveyance;
        mAllowYardMoves = allowYardMoves;
    }

    /**
     * Each getter returns its field unchanged; the strings are immutable, so handing them out
     * needs no copy.
     */
    public boolean getAllowPersonalConveyance() {
        return mAllowPersonalConveyance;
    }

    public boolean getAllowYardMoves() {
        return mAllowYardMoves;
    }

    public String getCarrierAddress() {
        return mCarrierAddress;
    }

    public String getCarrierName() {
        return mCarrierName;
    }

    public String getCarrierUsdotId() {
        return mCarrierUsdotId;
    }

    public boolean getExempt() {
        return mExempt;
    }

    public String getExemptionNotes() {
        return mExemptionNotes;
    }

    public String getFirstName() {
        return mFirstName;
    }

    public int getHour() {
        return mHour;
    }

    public String getJurisdiction() {
        return mJurisdiction;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getLicenseNum() {
        return mLicenseNum;
    }

    public int getLoadTypeRuleSet() {
        return mLoadTypeRuleSet;
    }

    public int getMinute() {
        return mMinute;
    }

    public int getSecond() {
        return mSecond;
    }

    public int getTimeZone() {
        return mTimeZone;
    }

    public String getUsername() {
        return mUsername;
    }

    public int getWeeklyRuleSet() {
        return mWeeklyRuleSet;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order with its name; concatenation prints a null string
        // field as the text null, so this never throws on null values.
        return "DriverInfo{" +
                "mFirstName=" + mFirstName +
                ",mLastName=" + mLastName +
                ",mLicenseNum=" + mLicenseNum +
                ",mJurisdiction=" + mJurisdiction +
                ",mUsername=" + mUsername +
                ",mExempt=" + mExempt +
                ",mExemptionNotes=" + mExemptionNotes +
                ",mCarrierName=" + mCarrierName +
                ",mCarrierUsdotId=" + mCarrierUsdotId +
                ",mCarrierAddress=" + mCarrierAddress +
                ",mTimeZone=" + mTimeZone +
                ",mHour=" + mHour +
                ",mMinute=" + mMinute +
                ",mSecond=" + mSecond +
                ",mWeeklyRuleSet=" + mWeeklyRuleSet +
                ",mLoadTypeRuleSet=" + mLoadTypeRuleSet +
                ",mAllowPersonalConveyance=" + mAllowPersonalConveyance +
                ",mAllowYardMoves=" + mAllowYardMoves +
                "}";
    }

}
