// Stand-in for the NetEase UI kit's com.netease.nim.uikit.common.util.sys.TimeUtil.
package com.netease.nim.uikit.common.util.sys;

/**
 * Time conversions.
 */
public class TimeUtil {

    /** milliseconds as whole seconds, rounded. */
    public static long getSecondsByMilliseconds(long milliseconds) {
        return Math.round(milliseconds / 1000.0);
    }
}
