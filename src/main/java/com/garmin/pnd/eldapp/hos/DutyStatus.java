package com.garmin.pnd.eldapp.hos;

/**
 * Immutable value of a duty status's name, icon and index. The fields are final and visible within
 * the package.
 */
public final class DutyStatus {
    final String mName;
    final String mIcon;
    final byte mIndex;

    /// Creates a DutyStatus object.
    /// @param [in] pName Duty Status name.
    /// @param [in] pIcon Icon of the Duty Status.
    /// @param [in] pIdx Index of the Duty Status.
    public DutyStatus(final String pName, final String pIcon, final byte pIdx) {
        mName = pName;
        mIcon = pIcon;
        mIndex = pIdx;
    }
    public String getIcon() {
        return mIcon;
    }
    public byte getIndex() {
        return mIndex;
    }
    public String getName() { return mName; }

    @Override
    public String toString() {
        return "DutyStatus{" +
                "mName=" + mName +
                ",mIcon=" + mIcon +
                ",mIndex=" + mIndex +
                "}";
    }
}
