/*
 * A single shared holder whose public counts can be written directly or through the setters; only
 * the setters log.
 */
package lib.base.common.badge;

import android.util.Log;

/**
 * Keeps the unread counts shown on the messages tab: unreadCount (chats) and headerUnreadCount
 * (the header list). No launcher badge is drawn: changes are only logged.
 */
public class BadgeManager {
    private static final BadgeManager INSTANCE = new BadgeManager();
    /**
     * Plain public fields with no synchronisation; each holds whatever value was set last.
     */
    public int unreadCount;
    public int headerUnreadCount;

    public static BadgeManager getInstance() {
        return INSTANCE;
    }

    public void setUnreadCount(int count) {
        unreadCount = count;
        Log.d("BadgeManager", "unread " + count);
    }

    public void setHeaderUnreadCount(int count) {
        headerUnreadCount = count;
        Log.d("BadgeManager", "header unread " + count);
    }
}
