package common.base.core.util;

import android.os.SystemClock;

/**
 * Repeat-tap guard shared by every click handler: a tap that comes less than MIN_INTERVAL_MS
 * after the last accepted one counts as fast and should be ignored. The time is
 * SystemClock.elapsedRealtime(), so under Robolectric the clock must be advanced between taps.
 */
public class ClickUtils {
    public static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
