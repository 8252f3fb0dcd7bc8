/*
 * Opens the url parameter in the app's web page, with the router_checkout string as its title.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.R;
import common.app.main.Navigator;

/**
 * mimilive://checkout?url=X: opens the cashier page X.
 */
public class CheckoutAction extends ChatAction {

    public CheckoutAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static CheckoutAction create(Activity activity, Uri uri) {
        return new CheckoutAction(activity, uri);
    }

    @Override
    public void execute() {
        // A missing url parameter passes null as the page address.
        Navigator.openWeb(activity, query("url"), activity.getString(R.string.router_checkout), true);
    }
}
