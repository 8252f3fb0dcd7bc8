/*
 * Starts FastAvActivity through Navigator and reads nothing from the link.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.module.home.FastAvActivity;
import common.app.main.Navigator;

/**
 * mimilive://fast_av: opens the quick matching for a video chat.
 */
public class FastAvAction extends ChatAction {

    public FastAvAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    /**
     * Unlike the other routes without parameters, create keeps the link, although execute never
     * reads it.
     */
    public static FastAvAction create(Activity activity, Uri uri) {
        return new FastAvAction(activity, uri);
    }

    @Override
    public void execute() {
        Navigator.start(activity, FastAvActivity.class);
    }
}
