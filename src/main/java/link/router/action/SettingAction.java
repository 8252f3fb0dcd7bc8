/*
 * Router action that opens ApiEndpoints.setPrivacyUrl in the in-app web view, titled with the
 * router_privacy string. The uri given to create is stored but never read by execute.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import app.api.ApiEndpoints;
import com.chat.peita.R;
import common.app.main.Navigator;

/**
 * mimilive://setting: opens the privacy settings page.
 */
public class SettingAction extends ChatAction {

    public SettingAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static SettingAction create(Activity activity, Uri uri) {
        return new SettingAction(activity, uri);
    }

    @Override
    public void execute() {
        Navigator.openWeb(activity, ApiEndpoints.setPrivacyUrl, activity.getString(R.string.router_privacy), true);
    }
}
