/*
 * Router action that does exactly what UserInfoAction does: it opens the profile for the userid
 * query parameter. It starts no call by itself.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import common.app.main.Navigator;

/**
 * mimilive://videocall?userid=X: opens the profile of user X, where the video call starts.
 */
public class VideoCallAction extends ChatAction {

    public VideoCallAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static VideoCallAction create(Activity activity, Uri uri) {
        return new VideoCallAction(activity, uri);
    }

    @Override
    public void execute() {
        Navigator.openProfile(activity, query("userid"));
    }
}
