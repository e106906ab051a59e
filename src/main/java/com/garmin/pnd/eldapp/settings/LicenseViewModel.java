package com.garmin.pnd.eldapp.settings;

import com.garmin.pnd.eldapp.localization.ITextHandle;
import com.garmin.pnd.eldapp.localization.TextHandle;

import java.util.ArrayList;

/**
 * The licences of the libraries the app ships, as their published packages declare them.
 */
public class LicenseViewModel extends ILicenseViewModel {
    /**
     * Library, copyright holder and licence text (STR_LICENSE_<name>, the holder filled in).
     */
    private static final String[][] LIBRARIES = {
            {"AndroidX", "The Android Open Source Project", "APACHE_2_0"},
            {"Material Components for Android", "The Android Open Source Project", "APACHE_2_0"},
            {"Firebase", "Google LLC", "APACHE_2_0"},
            {"Google Play services", "Google LLC", "ANDROID_SDK"},
            {"Guava", "The Guava Authors", "APACHE_2_0"},
            {"javax.inject", "The JSR-330 Expert Group", "APACHE_2_0"},
            {"Kotlin", "JetBrains s.r.o. and Kotlin Programming Language contributors", "APACHE_2_0"},
            {"kotlinx.coroutines", "JetBrains s.r.o. and contributors", "APACHE_2_0"},
            {"JetBrains Java Annotations", "JetBrains s.r.o.", "APACHE_2_0"},
            {"ToastCompat", "drakeet", "APACHE_2_0"},
    };

    static String title() {
        return TextHandle.text("LEGAL_INFORMATION");
    }

    /**
     * Builds a new list on each call, with one record per LIBRARIES row. For example the Guava row
     * gives the title "Guava" and the text for key LICENSE_APACHE_2_0, with "The Guava Authors" as
     * its parameter.
     */
    static ArrayList<LicenseRecord> licenses() {
        ArrayList<LicenseRecord> records = new ArrayList<>();
        for (String[] library : LIBRARIES) {
            // The holder is the template's only parameter, so the list passed always has one
            // element.
            ArrayList<String> holder = new ArrayList<>();
            holder.add(library[1]);
            records.add(new LicenseRecord(library[0],
                    ITextHandle.getInstance().getTextWithParameters("LICENSE_" + library[2], holder)));
        }
        return records;
    }
}
