/*
 * Router action that fetches the grab list of the red packet named by the redpacket_id query
 * parameter. It shows the list in a dialog, one row per user, titled with
 * details.userInfo.description. Errors become a toast.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import app.base.common.util.ToastUtils;
import app.data.model.UserCard;
import app.data.model.UserListResponse;
import app.model.data.api.UserApi2;
import lib.model.data.net.callback.HttpCallback;

/**
 * mimilive://getpacketdetails?redpacket_id=X: shows who grabbed how much of red packet X.
 */
public class PacketDetailsAction extends ChatAction {

    public PacketDetailsAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static PacketDetailsAction create(Activity activity, Uri uri) {
        return new PacketDetailsAction(activity, uri);
    }

    @Override
    public void execute() {
        UserApi2.getRedPacketDetails(query("redpacket_id")).subscribe(new HttpCallback<UserListResponse>() {
            @Override
            public void onSuccess(UserListResponse details) {
                // The rows form a plain array sized to the list, because setItems takes an array.
                // An empty list gives a dialog with only its title.
                String[] rows = new String[details.list.size()];
                for (int i = 0; i < rows.length; i++) {
                    UserCard user = details.list.get(i);
                    // Each row is nickname, two spaces, goldNum followed by 金币, and the remark
                    // only when isOptimal is 1. For example, nickname A, goldNum 5, isOptimal 1
                    // and remark R give "A  5金币  R".
                    rows[i] = user.nickname + "  " + user.goldNum + "金币" + (user.isOptimal == 1 ? "  " + user.remark : "");
                }
                // The items have a null listener, so tapping a row only closes the dialog.
                new AlertDialog.Builder(activity).setTitle(details.userInfo.description).setItems(rows, null).show();
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
