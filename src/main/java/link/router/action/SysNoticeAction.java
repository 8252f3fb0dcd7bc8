/*
 * Router action without parameters that opens SysNoticeActivity through Navigator.start. create
 * passes a null uri because nothing is read from it.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.chat.peita.module.msg.SysNoticeActivity;
import common.app.main.Navigator;

/**
 * mimilive://sysnotice: opens the system notices.
 */
public class SysNoticeAction extends ChatAction {

    public SysNoticeAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static SysNoticeAction create(Activity activity) {
        return new SysNoticeAction(activity, null);
    }

    @Override
    public void execute() {
        Navigator.start(activity, SysNoticeActivity.class);
    }
}
