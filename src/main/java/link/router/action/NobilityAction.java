/*
 * Router action without parameters that opens NobilityActivity through Navigator.start. create
 * passes a null uri because execute never reads it.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.module.mine.NobilityActivity;
import common.app.main.Navigator;

/**
 * mimilive://nobility: opens the nobility page.
 */
public class NobilityAction extends ChatAction {

    public NobilityAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static NobilityAction create(Activity activity) {
        return new NobilityAction(activity, null);
    }

    @Override
    public void execute() {
        Navigator.start(activity, NobilityActivity.class);
    }
}
