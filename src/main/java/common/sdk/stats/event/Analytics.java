package common.sdk.stats.event;

import android.content.Context;
import android.util.Log;

/**
 * Usage events and page views. There is no statistics service, so each one is written to the log
 * under the tag "Analytics".
 */
public class Analytics {
    public static final String TAG = "Analytics";

    public static void trackEvent(Context context, String event) {
        Log.i(TAG, "event " + event);
    }

    public static void trackPage(String page) {
        Log.i(TAG, "page " + page);
    }
}
