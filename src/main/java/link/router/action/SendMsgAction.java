/*
 * Router action that opens a one-to-one chat through SessionHelper.startP2PSession. The account is
 * the userid query parameter, passed on unchecked.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.netease.nim.demo.session.SessionHelper;

/**
 * mimilive://sendmsg?userid=X: opens the chat with user X.
 */
public class SendMsgAction extends ChatAction {

    public SendMsgAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static SendMsgAction create(Activity activity, Uri uri) {
        return new SendMsgAction(activity, uri);
    }

    @Override
    public void execute() {
        SessionHelper.startP2PSession(activity, query("userid"));
    }
}
