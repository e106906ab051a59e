package com.garmin.pnd.eldapp.syc;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.garmin.pnd.eldapp.ELDApplication;

/**
 * What the system module tells about the installed app: its storage folder and its version.
 */
public class AppInterface {
    /**
     * The app's private files folder, where copied assets and the core's files live.
     */
    public static String internalStorageDirectory() {
        return ELDApplication.getInstance().getFilesDir().getPath();
    }

    /**
     * The installed version code, or 0 when the package can't be read.
     */
    public int getAppVersionInt() {
        ELDApplication application = ELDApplication.getInstance();
        try {
            PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
