// Stand-in for PictureSelector's com.luck.picture.lib.tools.DoubleUtils.
package com.luck.picture.lib.tools;

import android.os.SystemClock;

/**
 * Guards against a repeated tap: a tap less than TIME_MS after the last accepted one is fast.
 */
public class DoubleUtils {
    public static final long TIME_MS = 500;
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < TIME_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
