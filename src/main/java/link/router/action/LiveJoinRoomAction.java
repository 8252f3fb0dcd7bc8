/*
 * Starts LiveRoomActivity with the link's roomid passed on as the string extra "roomid".
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.module.live.LiveRoomActivity;
import common.app.main.Navigator;

/**
 * mimilive://livejoinroom?roomid=X: enters live room X.
 */
public class LiveJoinRoomAction extends ChatAction {

    public LiveJoinRoomAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static LiveJoinRoomAction create(Activity activity, Uri uri) {
        return new LiveJoinRoomAction(activity, uri);
    }

    @Override
    public void execute() {
        // A missing roomid is passed as a null extra; the room screen receives it unchecked.
        Navigator.startWithExtra(activity, LiveRoomActivity.class, "roomid", query("roomid"));
    }
}
