/*
 * Starts UserEditInfoActivity with a plain explicit Intent instead of Navigator, and reads nothing
 * from the link.
 */
package link.router.action;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.chat.peita.ui.activity.UserEditInfoActivity;

/**
 * mimilive://meedit: opens the own profile for editing (UserEditInfoActivity).
 */
public class MeEditAction extends ChatAction {

    public MeEditAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    /**
     * Takes no link, so uri is null and query must never be called.
     */
    public static MeEditAction create(Activity activity) {
        return new MeEditAction(activity, null);
    }

    @Override
    public void execute() {
        activity.startActivity(new Intent(activity, UserEditInfoActivity.class));
    }
}
