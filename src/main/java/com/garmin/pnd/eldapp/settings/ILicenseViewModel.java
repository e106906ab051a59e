package com.garmin.pnd.eldapp.settings;

import java.util.ArrayList;

/**
 * Title of the legal-information screen and the licences it lists.
 */
public abstract class ILicenseViewModel {
    public static native String getTitle();

    /**
     * @return one record per licence, in display order
     */
    public static native ArrayList<LicenseRecord> getLicenses();
}
