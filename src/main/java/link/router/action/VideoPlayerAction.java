/*
 * Router action that starts VideoPlayerActivity through Navigator.startWithExtra. The url query
 * parameter is placed unchanged under the activity's "url" extra.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.module.video.VideoPlayerActivity;
import common.app.main.Navigator;

/**
 * mimilive://videoplayer?url=X: plays video X.
 */
public class VideoPlayerAction extends ChatAction {

    public VideoPlayerAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static VideoPlayerAction create(Activity activity, Uri uri) {
        return new VideoPlayerAction(activity, uri);
    }

    @Override
    public void execute() {
        Navigator.startWithExtra(activity, VideoPlayerActivity.class, "url", query("url"));
    }
}
