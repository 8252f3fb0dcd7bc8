/*
 * Router action that loads the club invite details for the invite_id query parameter and shows
 * them in a dialog. Both dialog buttons share one listener, which turns the pressed button into a
 * status and re-enters UrlRouter with a choose_club URL. The actual join or refusal is therefore
 * handled by whichever action that URL routes to.
 */
package link.router.action;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import app.base.common.util.ToastUtils;
import app.club.model.ClubCard;
import app.data.api.ClubApi;
import com.chat.peita.R;
import lib.model.data.net.callback.HttpCallback;
import link.router.UrlRouter;

/**
 * mimilive://view_invite?invite_id=X: shows club invite X; its buttons join or refuse the club
 * (mimilive://choose_club).
 */
public class ViewInviteAction extends ChatAction {

    public ViewInviteAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static ViewInviteAction create(Activity activity, Uri uri) {
        return new ViewInviteAction(activity, uri);
    }

    @Override
    public void execute() {
        // Declared final so the anonymous click listener can capture it when building the
        // follow-up URL.
        final String inviteId = query("invite_id");
        ClubApi.getInviteDetail(inviteId).subscribe(new HttpCallback<ClubCard>() {
            @Override
            public void onSuccess(ClubCard card) {
                DialogInterface.OnClickListener choose = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button, labelled with the server-supplied text, maps to
                        // status 1. Any other button, which here can only be the refuse button,
                        // maps to 2.
                        String status = which == DialogInterface.BUTTON_POSITIVE ? "1" : "2";
                        // Uri.encode keeps an id containing & or = from breaking the query string;
                        // for example, a&b is sent as a%26b.
                        UrlRouter.handleUrl(activity, "mimilive://choose_club?inviteid=" + Uri.encode(inviteId) + "&status=" + status);
                    }
                };
                // The title, message and positive label all come from the fetched card, so
                // card.button must be non-null or this line throws.
                new AlertDialog.Builder(activity).setTitle(card.title).setMessage(card.describe)
                        .setPositiveButton(card.button.text, choose).setNegativeButton(R.string.router_refuse, choose).show();
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
