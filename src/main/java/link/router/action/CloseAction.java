/*
 * Finishes the activity the link was tapped on. It takes no parameters, so it is built with a null
 * uri.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

/**
 * mimilive://close: closes the screen the link is on.
 */
public class CloseAction extends ChatAction {

    public CloseAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static CloseAction create(Activity activity) {
        return new CloseAction(activity, null);
    }

    @Override
    public void execute() {
        activity.finish();
    }
}
