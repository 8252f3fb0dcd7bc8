// Stand-in for the wheel picker library's widget.picker.framework.util.DensityUtil.
package widget.picker.framework.util;

import android.content.Context;

/**
 * Converts between dp and pixels.
 */
public class DensityUtil {

    /** dp in pixels at the context's screen density, rounded. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
