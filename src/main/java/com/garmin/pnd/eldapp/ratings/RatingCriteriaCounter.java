package com.garmin.pnd.eldapp.ratings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The figures the rating prompt rule reads, kept in the default shared preferences so they
 * survive restarts. Every instance reads and writes the same values.
 */
public class RatingCriteriaCounter {

    private static final String CONNECTION_SUCCESS_COUNT = "rating.connection.success.count";
    private static final String LAST_NEGATIVE_EVENT_TIMESTAMP = "rating.last.negative.event.timestamp";
    private static final String DISMISSED_PROMPT = "rating.dismissed.prompt";

    private final SharedPreferences mPrefs;

    public RatingCriteriaCounter(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public long getConnectionSuccessCount() {
        return mPrefs.getLong(CONNECTION_SUCCESS_COUNT, 0L);
    }

    public void setConnectionSuccessCount(long count) {
        mPrefs.edit().putLong(CONNECTION_SUCCESS_COUNT, count).apply();
    }

    /**
     * @return milliseconds since the epoch; 0 when no negative event was recorded
     */
    public long getLastNegativeEventTimestamp() {
        return mPrefs.getLong(LAST_NEGATIVE_EVENT_TIMESTAMP, 0L);
    }

    public void setLastNegativeEventTimestamp(long timestamp) {
        mPrefs.edit().putLong(LAST_NEGATIVE_EVENT_TIMESTAMP, timestamp).apply();
    }

    public boolean getDismissedPrompt() {
        return mPrefs.getBoolean(DISMISSED_PROMPT, false);
    }

    public void setDismissedPrompt(boolean dismissed) {
        mPrefs.edit().putBoolean(DISMISSED_PROMPT, dismissed).apply();
    }
}
