/*
 * A route with no parameters that starts BlogPublishActivity from the screen where the link was
 * tapped.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.module.blogs.BlogPublishActivity;
import common.app.main.Navigator;

/**
 * mimilive://addblog: opens the page that publishes a post.
 */
public class AddBlogAction extends ChatAction {

    public AddBlogAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    /**
     * Takes no link, so uri is null and query must never be called on this action.
     */
    public static AddBlogAction create(Activity activity) {
        return new AddBlogAction(activity, null);
    }

    @Override
    public void execute() {
        Navigator.start(activity, BlogPublishActivity.class);
    }
}
