// Stand-in for the NetEase UI kit's com.netease.nim.uikit.common.util.sys.TimeUtil.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time conversions.
 */
public class TimeUtil {

    /** milliseconds as whole seconds, rounded. */
    public static long getSecondsByMilliseconds(long milliseconds) {
        return Math.round(milliseconds / 1000.0);
    }

    /** Seconds as a clock: "mm:ss", or "HH:mm:ss" from one hour on; "00:00" when not above 0. */
    public static String secToTime(int seconds) {
        if (seconds <= 0) {
            return "00:00";
        }
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds % 60)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }

    /**
     * A message time as a list shows it: "HH:mm" today, "昨天" (abbreviate) or "昨天 HH:mm"
     * yesterday, else the date ("M月d日" this year, "yyyy-M-d" before), with " HH:mm" unless
     * abbreviate.
     */
    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(milliseconds);
        Calendar today = Calendar.getInstance();
        String clock = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(milliseconds));
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if (milliseconds >= today.getTimeInMillis()) {
            return clock;
        }
        today.add(Calendar.DAY_OF_MONTH, -1);
        boolean thisYear = time.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
        String day = milliseconds >= today.getTimeInMillis() ? "昨天"
                : new SimpleDateFormat(thisYear ? "M月d日" : "yyyy-M-d", Locale.CHINA).format(new Date(milliseconds));
        return abbreviate ? day : day + " " + clock;
    }
}
