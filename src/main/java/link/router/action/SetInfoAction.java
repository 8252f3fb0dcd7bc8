/*
 * Router action without parameters that defers to Navigator.startNextPage. Which page opens is
 * decided there, not here, and create passes a null uri.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import common.app.main.Navigator;

/**
 * mimilive://setinfo: opens the page that completes the own profile.
 */
public class SetInfoAction extends ChatAction {

    public SetInfoAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static SetInfoAction create(Activity activity) {
        return new SetInfoAction(activity, null);
    }

    @Override
    public void execute() {
        Navigator.startNextPage(activity);
    }
}
