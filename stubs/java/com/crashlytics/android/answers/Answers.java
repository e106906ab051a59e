/*
 * Stand-in for the retired Fabric Answers API (com.crashlytics.android.answers.Answers), which no
 * registry serves. Firebase Crashlytics has no custom events, so an event goes to its log.
 */
package com.crashlytics.android.answers;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class Answers {
    private static final Answers sInstance = new Answers();

    public static Answers getInstance() {
        return sInstance;
    }

    public void logCustom(CustomEvent event) {
        FirebaseCrashlytics.getInstance().log(event.toString());
    }
}
