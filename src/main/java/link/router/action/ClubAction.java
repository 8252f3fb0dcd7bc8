/*
 * Starts ClubActivity with the link's roomid as the string extra "roomid".
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.module.club.ClubActivity;
import common.app.main.Navigator;

/**
 * mimilive://club?roomid=X: opens club X.
 */
public class ClubAction extends ChatAction {

    public ClubAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static ClubAction create(Activity activity, Uri uri) {
        return new ClubAction(activity, uri);
    }

    @Override
    public void execute() {
        // A missing roomid is put into the intent as a null extra.
        Navigator.startWithExtra(activity, ClubActivity.class, "roomid", query("roomid"));
    }
}
