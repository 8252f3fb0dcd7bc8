/*
 * Opens a shell link: UrlRouter gets the first try, and the web page is opened only if it does not
 * handle the url.
 */
package app.module.common.router;

import android.app.Activity;

import common.app.main.Navigator;
import link.router.UrlRouter;

/**
 * Opens the page of a shell (reward) shown in a call: an app link (mimilive://) through UrlRouter,
 * any other url as a web page.
 */
public class ShellNavigator {

    public void open(Activity activity, String url) {
        // A false return from handleUrl is what sends the url to the web page.
        if (!UrlRouter.handleUrl(activity, url)) {
            Navigator.openWeb(activity, url, "", true);
        }
    }
}
