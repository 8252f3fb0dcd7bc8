/*
 * Router action without parameters that opens VideoVerifyActivity through Navigator.start. create
 * passes a null uri since execute never reads one.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.module.mine.VideoVerifyActivity;
import common.app.main.Navigator;

/**
 * mimilive://videoverify: opens the video verification.
 */
public class VideoVerifyAction extends ChatAction {

    public VideoVerifyAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static VideoVerifyAction create(Activity activity) {
        return new VideoVerifyAction(activity, null);
    }

    @Override
    public void execute() {
        Navigator.start(activity, VideoVerifyActivity.class);
    }
}
