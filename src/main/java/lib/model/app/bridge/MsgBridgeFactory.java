/*
 * Builds one anonymous MsgBridge on the first call and returns that same instance afterwards.
 * Every step except the profile one sends the user to the task center web page.
 */
package lib.model.app.bridge;

import android.app.Activity;

import app.api.ApiEndpoints;
import common.app.main.Navigator;

/**
 * Gives the app's MsgBridge: the profile step opens the page that completes the profile; the other
 * steps are done in the task center page.
 */
public class MsgBridgeFactory {
    private static MsgBridge bridge;

    public static MsgBridge getBridge() {
        // Created on first use with no locking. The bridge holds no state of its own.
        if (bridge == null) {
            bridge = new MsgBridge() {
                @Override
                public void openInfoTask(Activity activity) {
                    Navigator.startNextPage(activity);
                }

                @Override
                public void openAuthTask(Activity activity) {
                    openTaskCenter(activity);
                }

                @Override
                public void openVideoTask(Activity activity) {
                    openTaskCenter(activity);
                }

                @Override
                public void openChatTask(Activity activity) {
                    openTaskCenter(activity);
                }

                @Override
                public void openMenuTask(Activity activity, String menuJson) {
                    // menuJson is ignored, so the menu step opens the task center like the other
                    // steps.
                    openTaskCenter(activity);
                }
            };
        }
        return bridge;
    }

    private static void openTaskCenter(Activity activity) {
        // Opens ApiEndpoints.taskCenterUrl with a null title. The final true is passed on to
        // Navigator.openWeb unchanged.
        Navigator.openWeb(activity, ApiEndpoints.taskCenterUrl, null, true);
    }
}
