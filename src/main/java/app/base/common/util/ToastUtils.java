/*
 * Shows short toasts from any thread by posting each one to the main looper with the application
 * context.
 */
package app.base.common.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import lib.base.common.AppContextHolder;

/**
 * Short toasts from any thread: each call is posted to the main thread.
 */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void show(final String text) {
        // Empty text is dropped; the context is read again when the post runs.
        if (TextUtils.isEmpty(text) || AppContextHolder.getContext() == null) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void show(int resId) {
        // The string is resolved on the caller's thread before posting.
        if (AppContextHolder.getContext() != null) show(AppContextHolder.getContext().getString(resId));
    }
}
