package com.garmin.pnd.eldapp.eld;

import com.garmin.pnd.eldapp.EldDatabase;
import com.garmin.pnd.eldapp.localization.TextHandle;

/**
 * The change log of each version that has one, and the version code last shown: the change log
 * for a version code lists the versions above the last one shown, up to that code. The first
 * request records its version code, as a fresh install has nothing new to show.
 */
public class SoftwareVersion extends ISoftwareVersion {
    private static final String VERSION_CODE = "software_version_code";
    /**
     * The version codes with a change log (text STR_CHANGE_LOG_<code>), oldest first.
     */
    private static final int[] CHANGE_LOGS = {88000};

    static String changeLog(int versionCode) {
        String stored = EldDatabase.getState(VERSION_CODE);
        if (stored == null) {
            storeVersionCode(versionCode);
            return "";
        }
        int shown = Integer.parseInt(stored);
        StringBuilder log = new StringBuilder();
        for (int code : CHANGE_LOGS) {
            if (code > shown && code <= versionCode) {
                log.append(log.length() == 0 ? "" : "\n\n").append(TextHandle.text("CHANGE_LOG_" + code));
            }
        }
        return log.toString();
    }

    static void storeVersionCode(int versionCode) {
        EldDatabase.setState(VERSION_CODE, String.valueOf(versionCode));
    }
}
