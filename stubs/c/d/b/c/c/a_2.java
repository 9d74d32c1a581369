/*
 * Logs warnings and errors, tagged Ads.
 */
package c.d.b.c.c;

import android.util.Log;

/** Stand-in for the ads SDK's logger. */
public class a_2 {

    public static void y3(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }

    public static void n3(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
