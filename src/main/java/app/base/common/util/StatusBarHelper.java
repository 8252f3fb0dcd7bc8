/*
 * Static helpers that change an Activity window's status bar: its colour, its icon tone, and
 * whether content is laid out beneath it. Each one reads the live window and decor view, so it
 * acts on the current window state. Version checks turn the helpers into no-ops or fallbacks on
 * older platforms.
 */
package app.base.common.util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar styling for an Activity's window: colour, dark or light icons, and drawing the
 * content under a transparent or translucent bar. Colours need Android 5.0 and dark icons 6.0;
 * older versions keep the system bar.
 */
public class StatusBarHelper {

    /** Lets the content draw under a fully transparent status bar. */
    public static void setTransparent(Activity activity) {
        // Before 5.0 a window cannot set its status bar colour, so the translucent system bar is
        // the nearest effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setTranslucent(activity);
            return;
        }
        Window window = activity.getWindow();
        // The bar colour only applies while the translucent flag is off and the window draws the
        // bar background itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // OR-ing into the current flags keeps bits already set, such as the light-bar flag from
        // setDarkText.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Lets the content draw under the system's semi-transparent status bar. */
    public static void setTranslucent(Activity activity) {
        // The content then lays out from the top of the screen, under the bar.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Dark status bar icons and text (for light bars) when dark is true, light ones otherwise. */
    public static void setDarkText(boolean dark, Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Clearing only this bit leaves the other system UI flags as they were.
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
