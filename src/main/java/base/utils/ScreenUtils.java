/*
 * Converts between dp and px by display density, rounding half up, and reads the screen width and
 * the status bar height. A null Context falls back to the system display metrics.
 */
package base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp/px conversion. The methods without a Context use the system display metrics.
 */
public class ScreenUtils {
    /** Screen width in pixels, read once from the system display metrics. */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * metrics(context).density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dp2px(null, dp);
    }

    /**
     * Always uses the system density, never that of a given Context.
     */
    public static int px2dp(float px) {
        return (int) (px / metrics(null).density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the platform's own status_bar_height dimension by name. An id of 0 means there
        // is no such resource, and the height is then 0.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
