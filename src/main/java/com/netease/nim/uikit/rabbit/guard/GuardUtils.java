/*
 * Fetches the guard condition through the app's API client and turns the reply into UI: a title
 * and description in a dialog with only an OK button, or the error text in a toast.
 */
package com.netease.nim.uikit.rabbit.guard;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import app.api.ApiClient;
import app.base.common.util.ToastUtils;
import app.data.model.GiftInfo2;
import app.nearby.api.UserApi;
import lib.model.data.net.callback.HttpCallback;

/**
 * Guard (shouhu) helpers.
 */
public class GuardUtils {

    /**
     * Asks the server what it takes to become userId's guard (guardquery.php) and shows it in a
     * dialog; a failure shows a toast.
     */
    public static void requestGuardCondition(final Activity activity, String userId) {
        // activity is final so the anonymous callback can keep it. The outcome arrives in
        // onSuccess or onError, not as a return value.
        ApiClient.create(UserApi.class).getGuardQuery(userId).compose(ApiClient.<GiftInfo2>unwrap())
                .subscribe(new HttpCallback<GiftInfo2>() {
                    @Override
                    public void onSuccess(GiftInfo2 info) {
                        // Built from the activity given by the caller, not from a context stored
                        // here.
                        new AlertDialog.Builder(activity)
                                .setTitle(info.title)
                                .setMessage(info.description)
                                .setPositiveButton(android.R.string.ok, null)
                                .show();
                    }

                    @Override
                    public void onError(String message) {
                        // Shows the message text exactly as the callback delivers it.
                        ToastUtils.show(message);
                    }
                });
    }
}
