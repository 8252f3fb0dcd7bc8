/*
 * A route with no parameters that starts MyBlogActivity from the screen where the link was tapped.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.module.blogs.MyBlogActivity;
import common.app.main.Navigator;

/**
 * mimilive://myblog: opens the own posts.
 */
public class MyBlogAction extends ChatAction {

    public MyBlogAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    /**
     * Takes no link, so uri is null and query must never be called.
     */
    public static MyBlogAction create(Activity activity) {
        return new MyBlogAction(activity, null);
    }

    @Override
    public void execute() {
        Navigator.start(activity, MyBlogActivity.class);
    }
}
