/*
 * Tracks the live Activities and the resumed one through the lifecycle callbacks. Every method
 * that reads or changes that state is synchronized on the single instance, so the list and the
 * resumed field stay consistent with each other across threads.
 */
package base.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's live Activities in start order, kept from the Application's lifecycle callbacks
 * (registered by AppContextHolder.init). currentActivity() is the one last resumed, or else the
 * newest one still alive.
 */
public class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();
    /**
     * Kept in creation order, and an Activity leaves it only when it is destroyed, so a stopped
     * but still living Activity stays in it.
     */
    private final List<Activity> activities = new ArrayList<>();
    private Activity resumed;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * Falls back to the newest created Activity while none is resumed, e.g. between one Activity's
     * pause and the next one's resume. It returns null only when nothing is resumed and the list
     * is empty.
     */
    public synchronized Activity currentActivity() {
        if (resumed != null) {
            return resumed;
        }
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** Forgets every Activity, e.g. when a new Application starts (as in each Robolectric test). */
    public synchronized void clear() {
        activities.clear();
        resumed = null;
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        // Clears the field only when the paused Activity is the one recorded, so a late pause of
        // an older Activity after a newer one has resumed does not erase the newer one.
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        // Removing an Activity that is not in the list changes nothing.
        activities.remove(activity);
        if (resumed == activity) {
            resumed = null;
        }
    }
}
