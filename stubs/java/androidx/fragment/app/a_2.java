/*
 * Stand-in for a library-internal class of a minified build that no served package holds. The app
 * calls it after enabling JavaScript in a WebView, where a stripped call stood; here it writes a
 * debug log line.
 */
package androidx.fragment.app;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    public static void e() {
        Log.d("a_2", "JavaScript enabled");
    }
}
