/*
 * Starts ClubInviteActivity with the link's roomid passed on as the string extra "roomid".
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.module.club.ClubInviteActivity;
import common.app.main.Navigator;

/**
 * mimilive://club_invite?roomid=X: opens the page that invites friends into club X.
 */
public class ClubInviteAction extends ChatAction {

    public ClubInviteAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static ClubInviteAction create(Activity activity, Uri uri) {
        return new ClubInviteAction(activity, uri);
    }

    @Override
    public void execute() {
        // A missing roomid is passed as a null extra; no check happens here.
        Navigator.startWithExtra(activity, ClubInviteActivity.class, "roomid", query("roomid"));
    }
}
