package link.router.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * mimilive://meedit: opens the own profile for editing. The page (UserEditInfoActivity) joins the
 * build with the own-profile issue, so it is named here by class name.
 */
public class MeEditAction extends ChatAction {

    public MeEditAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static MeEditAction create(Activity activity) {
        return new MeEditAction(activity, null);
    }

    @Override
    public void execute() {
        activity.startActivity(new Intent().setClassName(activity, "com.chat.peita.ui.activity.UserEditInfoActivity"));
    }
}
