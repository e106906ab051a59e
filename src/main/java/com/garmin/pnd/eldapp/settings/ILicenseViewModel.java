package com.garmin.pnd.eldapp.settings;

import java.util.ArrayList;

/**
 * Title of the legal-information screen and the licences it lists.
 */
public abstract class ILicenseViewModel {
    public static String getTitle() { return LicenseViewModel.title(); }

    /**
     * @return one record per licence, in display order
     */
    public static ArrayList<LicenseRecord> getLicenses() { return LicenseViewModel.licenses(); }
}
