/*
 * Stores the application context in a static field. The first init with a new Application also
 * hooks ActivityStack into that application's Activity lifecycle.
 */
package lib.base.common;

import android.app.Application;
import android.content.Context;

import base.manager.ActivityStack;

/**
 * Holds the application context, set once by the Application at start. init also lets
 * ActivityStack follow the app's Activities.
 */
public class AppContextHolder {
    private static Context context;

    public static void init(Context ctx) {
        Context app = ctx.getApplicationContext();
        // Registers only when the application context changes, so repeated init with the same app
        // adds no duplicate callbacks. The stack is cleared before registering.
        if (app != context && app instanceof Application) {
            ActivityStack.getInstance().clear();
            ((Application) app).registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        }
        context = app;
    }

    /**
     * Null until init has run.
     */
    public static Context getContext() {
        return context;
    }
}
