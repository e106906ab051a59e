/*
 * Stand-in for the retired Fabric Crashlytics API (com.crashlytics.android.Crashlytics), which no
 * registry serves. Only the members the app calls; each hands on to FirebaseCrashlytics.
 */
package com.crashlytics.android;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class Crashlytics {
    private Crashlytics() {
    }

    public static void setBool(String key, boolean value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setFloat(String key, float value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setInt(String key, int value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void setString(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public static void log(String message) {
        FirebaseCrashlytics.getInstance().log(message);
    }

    /**
     * The priority is ignored and the line goes only to the Firebase log. Fabric Crashlytics also
     * wrote it to Logcat.
     */
    public static void log(int priority, String tag, String message) {
        FirebaseCrashlytics.getInstance().log(tag + " " + message);
    }

    public static void logException(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }
}
