/*
 * Router action that opens the profile page for the userid query parameter through
 * Navigator.openProfile. The id is passed on exactly as query returns it.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import common.app.main.Navigator;

/**
 * mimilive://userinfo?userid=X: opens the profile of user X.
 */
public class UserInfoAction extends ChatAction {

    public UserInfoAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static UserInfoAction create(Activity activity, Uri uri) {
        return new UserInfoAction(activity, uri);
    }

    @Override
    public void execute() {
        Navigator.openProfile(activity, query("userid"));
    }
}
