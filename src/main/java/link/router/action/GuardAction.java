/*
 * Opens the guard detail page for a user in the app's web page, with the router_guard string as
 * its title.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import app.api.ApiEndpoints;
import com.chat.peita.R;
import common.app.main.Navigator;

/**
 * mimilive://guard?userid=X: opens the guard page of user X.
 */
public class GuardAction extends ChatAction {

    public GuardAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static GuardAction create(Activity activity, Uri uri) {
        return new GuardAction(activity, uri);
    }

    @Override
    public void execute() {
        // userid is appended to guardDetailUrl as it stands, with no encoding: userid 42 gives
        // guardDetailUrl followed by "42".
        Navigator.openWeb(activity, ApiEndpoints.guardDetailUrl + query("userid"), activity.getString(R.string.router_guard), true);
    }
}
