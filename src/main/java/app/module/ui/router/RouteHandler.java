/*
 * Passes a server link to UrlRouter; a url it does not handle is ignored.
 */
package app.module.ui.router;

import android.app.Activity;

import link.router.UrlRouter;

/**
 * Opens a route link of the server (UrlRouter) from a screen.
 */
public class RouteHandler {

    public void open(Activity activity, String url) {
        UrlRouter.handleUrl(activity, url);
    }
}
