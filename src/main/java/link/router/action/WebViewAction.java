/*
 * Router action that opens the in-app web view with the url and title query parameters. Both
 * values are passed to Navigator.openWeb exactly as query returns them.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import common.app.main.Navigator;

/**
 * mimilive://webview?url=X&title=T: opens web page X titled T.
 */
public class WebViewAction extends ChatAction {

    public WebViewAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static WebViewAction create(Activity activity, Uri uri) {
        return new WebViewAction(activity, uri);
    }

    @Override
    public void execute() {
        Navigator.openWeb(activity, query("url"), query("title"), true);
    }
}
