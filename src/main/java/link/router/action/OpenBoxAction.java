/*
 * Router action that asks the server to open the random box whose id comes from the boxid query
 * parameter. It then shows the returned prize message in a dialog, or the error in a toast.
 */
package link.router.action;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import app.base.common.util.ToastUtils;
import app.model.data.api.UserApi2;
import com.chat.peita.R;
import com.dalretec.modellib.data.model.RandomBoxPrizeResult;
import lib.model.data.net.callback.HttpCallback;

/**
 * mimilive://open_box?boxid=X: opens random box X and shows its prize.
 */
public class OpenBoxAction extends ChatAction {

    public OpenBoxAction(Activity activity, Uri uri) {
        super(activity, uri);
    }

    public static OpenBoxAction create(Activity activity, Uri uri) {
        return new OpenBoxAction(activity, uri);
    }

    @Override
    public void execute() {
        // query is inherited from ChatAction, and the id is passed on as returned, with no check
        // for a missing parameter.
        UserApi2.openRandomBox(query("boxid")).subscribe(new HttpCallback<RandomBoxPrizeResult>() {
            @Override
            public void onSuccess(RandomBoxPrizeResult prize) {
                // The OK button has a null listener, so it only dismisses the dialog, and the
                // prize object is not kept.
                new AlertDialog.Builder(activity).setTitle(R.string.router_box).setMessage(prize.msg)
                        .setPositiveButton(R.string.router_ok, null).show();
            }

            @Override
            public void onError(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
