/*
 * Sends the invite answer through ClubApi. On success it routes the returned target link through
 * UrlRouter, so one link can lead into another action. Failures show as a toast.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import app.base.common.util.ToastUtils;
import app.data.api.ClubApi;
import app.live.room.TargetInfo;
import lib.model.data.net.callback.HttpCallback;
import link.router.UrlRouter;

/**
 * mimilive://choose_club?inviteid=X&status=S: answers club invite X (S "1" join, "2" refuse), then
 * follows the server's target link, if any.
 */
public class ChooseClubAction extends ChatAction {

    public ChooseClubAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static ChooseClubAction create(Activity activity, Uri uri) {
        return new ChooseClubAction(activity, uri);
    }

    @Override
    public void execute() {
        // Both parameters go to the server as read, including null when one is absent; nothing is
        // checked here.
        ClubApi.chooseClubInvite(query("inviteid"), query("status")).subscribe(new HttpCallback<TargetInfo>() {
            @Override
            public void onSuccess(TargetInfo data) {
                // A null or empty target ends the action with nothing opened.
                if (!TextUtils.isEmpty(data.target)) {
                    UrlRouter.handleUrl(activity, data.target);
                }
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
