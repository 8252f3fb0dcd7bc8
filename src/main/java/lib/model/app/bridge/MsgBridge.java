/*
 * Separates the messages tab's task steps from the screens they open; MsgBridgeFactory gives the
 * app's implementation.
 */
package lib.model.app.bridge;

import android.app.Activity;

/**
 * The screens that the steps of the messages tab's task bar open.
 */
public interface MsgBridge {
    void openInfoTask(Activity activity);

    void openAuthTask(Activity activity);

    void openVideoTask(Activity activity);

    void openChatTask(Activity activity);

    /** menuJson: the album photos (AvatarInfo) that have a name, as JSON. */
    void openMenuTask(Activity activity, String menuJson);
}
