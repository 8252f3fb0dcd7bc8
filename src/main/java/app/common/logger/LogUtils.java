/*
 * Formats and logs debug messages under one tag.
 */
package app.common.logger;

import android.util.Log;

/**
 * Debug logging with String.format arguments, under the tag "App".
 */
public class LogUtils {
    public static final String TAG = "App";

    public static void d(String format, Object... args) {
        // Without arguments the text is logged verbatim, so a % needs no escaping.
        Log.d(TAG, args == null || args.length == 0 ? format : String.format(format, args));
    }
}
