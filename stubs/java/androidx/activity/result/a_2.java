/*
 * Stand-in for a library-internal class of a minified build that no served package holds. The app
 * calls it where log statements were stripped; here each call writes a debug log line.
 */
package androidx.activity.result;

import android.util.Log;

public final class a_2 {
    private static final String TAG = "a_2";

    private a_2() {
    }

    public static void q(Object value) {
        Log.d(TAG, String.valueOf(value));
    }

    public static void o(Object value) {
        Log.d(TAG, String.valueOf(value));
    }
}
