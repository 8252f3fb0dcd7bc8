/*
 * Forwards any event object, unchanged, to the app-wide default RxBus through one shared instance.
 */
package core.base.lib.util.event;

import lib.core.app.utils.RxBus;

/**
 * Sends app events (e.g. FriendEvent) to whoever listens for their class on RxBus.
 */
public class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(Object event) {
        // Only current subscribers of the event's class receive it; nothing is kept for later
        // ones.
        RxBus.getDefault().post(event);
    }
}
