/*
 * A route with no parameters that starts ClubListActivity from the screen where the link was
 * tapped.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.module.club.ClubListActivity;
import common.app.main.Navigator;

/**
 * mimilive://club_list: opens the list of clubs.
 */
public class ClubListAction extends ChatAction {

    public ClubListAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    /**
     * Takes no link, so uri is null and query must never be called.
     */
    public static ClubListAction create(Activity activity) {
        return new ClubListAction(activity, null);
    }

    @Override
    public void execute() {
        Navigator.start(activity, ClubListActivity.class);
    }
}
