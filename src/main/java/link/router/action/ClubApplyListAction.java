/*
 * Starts ClubApplyListActivity with the link's roomid passed on as the string extra "roomid".
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.module.club.ClubApplyListActivity;
import common.app.main.Navigator;

/**
 * mimilive://club_apply_list?roomid=X: opens the requests to join club X.
 */
public class ClubApplyListAction extends ChatAction {

    public ClubApplyListAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static ClubApplyListAction create(Activity activity, Uri uri) {
        return new ClubApplyListAction(activity, uri);
    }

    @Override
    public void execute() {
        // A missing roomid is passed as a null extra; no check happens here.
        Navigator.startWithExtra(activity, ClubApplyListActivity.class, "roomid", query("roomid"));
    }
}
