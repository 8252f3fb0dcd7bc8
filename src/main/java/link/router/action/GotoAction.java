/*
 * Hands the url parameter to Android as an ACTION_VIEW intent, so the system chooses the app that
 * opens it.
 */
package link.router.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * mimilive://goto?url=X: opens X outside the app (the browser or the app that handles it).
 */
public class GotoAction extends ChatAction {

    public GotoAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static GotoAction create(Activity activity, Uri uri) {
        return new GotoAction(activity, uri);
    }

    @Override
    public void execute() {
        // startActivity throws ActivityNotFoundException when no installed app handles the
        // address.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(query("url"))));
    }
}
