/*
 * A route with no parameters that starts FeedbackActivity from the screen where the link was
 * tapped.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.module.mine.FeedbackActivity;
import common.app.main.Navigator;

/**
 * mimilive://feedback: opens the feedback page.
 */
public class FeedbackAction extends ChatAction {

    public FeedbackAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    /**
     * Takes no link, so uri is null and query must never be called.
     */
    public static FeedbackAction create(Activity activity) {
        return new FeedbackAction(activity, null);
    }

    @Override
    public void execute() {
        Navigator.start(activity, FeedbackActivity.class);
    }
}
