/*
 * Router action that opens the NIM UI kit team chat for the team id taken from the teamid query
 * parameter. The id goes to NimUIKit.startTeamSession unchecked.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;

import com.netease.nim.uikit.api.NimUIKit;

/**
 * mimilive://sendgroupmsg?teamid=X: opens the chat of team X.
 */
public class SendGroupMsgAction extends ChatAction {

    public SendGroupMsgAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static SendGroupMsgAction create(Activity activity, Uri uri) {
        return new SendGroupMsgAction(activity, uri);
    }

    @Override
    public void execute() {
        NimUIKit.startTeamSession(activity, query("teamid"));
    }
}
