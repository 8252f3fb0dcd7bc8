/*
 * Detects the soft keyboard with a global layout listener on the decor view, comparing each
 * visible frame height with the last one recorded. The first layout only sets that baseline. Only
 * a change of more than 200 px moves the baseline, so the listener hears each open and each close
 * once.
 */
package app.base.lib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an Activity's window for the soft keyboard opening and closing, by how much its visible
 * height changes; the listener gets the keyboard height.
 */
public class SoftKeyBoardUtil {

    public interface OnKeyBoardListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    /** Height changes smaller than this are not the keyboard (e.g. the status bar). */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    public View rootView;
    public int visibleHeight;
    public OnKeyBoardListener listener;

    public SoftKeyBoardUtil(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int height = r.height();
                if (visibleHeight == 0) {
                    visibleHeight = height;
                    return;
                }
                // For example, with a baseline of 1920, a keyboard opening to 1100 gives a change
                // of 820: keyBoardShow(820) is called and the baseline becomes 1100. Closing back
                // to 1920 then gives keyBoardHide(820).
                int change = visibleHeight - height;
                if (change > MIN_KEYBOARD_HEIGHT) {
                    visibleHeight = height;
                    if (listener != null) listener.keyBoardShow(change);
                } else if (-change > MIN_KEYBOARD_HEIGHT) {
                    visibleHeight = height;
                    if (listener != null) listener.keyBoardHide(-change);
                }
            }
        });
    }

    public void setListener(OnKeyBoardListener listener) {
        // The listener can be set or replaced at any time; changes that happen before it is set
        // still move the baseline.
        this.listener = listener;
    }
}
