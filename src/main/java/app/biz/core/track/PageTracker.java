/*
 * Holds the current page name and extra in a process-wide singleton and logs each change.
 */
package app.biz.core.track;

import android.util.Log;

/**
 * Remembers which page the user is on (e.g. "av_team" during a call, "none" after). There is no
 * statistics service: each change is logged under the tag "PageTracker".
 */
public class PageTracker {
    private static final PageTracker INSTANCE = new PageTracker();
    public String page;
    public String extra;

    public static PageTracker getInstance() {
        return INSTANCE;
    }

    public void setPage(String page, String extra) {
        this.page = page;
        this.extra = extra;
        // A null extra is left out, so setPage("none", null) logs "page none".
        Log.i("PageTracker", "page " + page + (extra != null ? " " + extra : ""));
    }
}
