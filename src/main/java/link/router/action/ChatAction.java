/*
 * The base of every router action. It holds the screen and the link handed to create, and
 * subclasses read the link's parameters through query inside execute.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

/**
 * One route of UrlRouter: made by the action's static create(...) from the link and run by
 * execute(). activity is the screen the link was tapped on; uri the link, null for actions that
 * take no parameters.
 */
public abstract class ChatAction {
    public final Activity activity;
    public final Uri uri;

    public ChatAction(Activity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    public abstract void execute();

    /** The link's query parameter, or null when it has none of that name. */
    public String query(String name) {
        // uri must not be null here; actions built by create(activity) never call this.
        return uri.getQueryParameter(name);
    }
}
