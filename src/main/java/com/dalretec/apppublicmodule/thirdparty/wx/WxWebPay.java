/*
 * pay shows loadingDialog and asks for the order; the order callback sends the page request with
 * this object as its OkHttp Callback, and onResponse forwards both sets of headers and the body.
 * Every failure goes through fail, which hops to the UI thread; the success path dismisses the
 * dialog and opens the returned url with ACTION_VIEW.
 */
package com.dalretec.apppublicmodule.thirdparty.wx;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalretec.modellib.net.ApiError;

import java.io.IOException;
import java.util.Map;

import app.api.HttpHelper;
import app.base.common.util.ToastUtils;
import app.data.model.UrlInfo;
import app.module.model.api.PayApi;
import common.sdk.ui.dialog.LoadingDialog;
import lib.model.data.net.callback.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * WeChat web (H5) pay of one product: the server creates a web order that names WeChat's pay page
 * (PayApi.getWebOrder), HttpHelper requests that page as a browser would, the server reads the
 * request and the page's reply for the link that continues the pay (PayApi.prepayRequest), and
 * the link is opened (WeChat). A failure shows its message.
 */
public class WxWebPay implements Callback {
    /**
     * The pay mode sent with both server calls.
     */
    public static final String PAY_MODE = "wxpay_h5";

    public final Activity activity;
    public final LoadingDialog loadingDialog;

    public WxWebPay(Activity activity) {
        this.activity = activity;
        loadingDialog = new LoadingDialog(activity);
    }

    public void pay(String productId) {
        loadingDialog.show();
        PayApi.getWebOrder(PAY_MODE, productId).subscribe(new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object order) {
                // The order reply is expected to be a map holding "url" and "referer" strings; any
                // other shape fails on these casts.
                Map<?, ?> page = (Map<?, ?>) order;
                HttpHelper.getInstance().sendGetRequest((String) page.get("url"), (String) page.get("referer"), WxWebPay.this);
            }

            @Override
            public void onError(String message) {
                fail(message);
            }
        });
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures of the page request arrive here on OkHttp's thread; ApiError.messageOf
        // gives the text shown.
        fail(ApiError.messageOf(e));
    }

    /** The pay page's reply, on OkHttp's thread. */
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // response.request() is the request as finally sent, so its headers are those of the page
        // request; body().string() reads the whole reply, and can be read only once.
        PayApi.prepayRequest(response.request().headers().toString(), response.headers().toString(),
                response.body().string(), PAY_MODE).subscribe(new HttpCallback<UrlInfo>() {
            @Override
            public void onSuccess(UrlInfo info) {
                loadingDialog.dismiss();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.url)));
            }

            @Override
            public void onError(String message) {
                fail(message);
            }
        });
    }

    /** Closes the loading dialog and shows the message; from any thread. */
    private void fail(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingDialog.dismiss();
                ToastUtils.show(message);
            }
        });
    }
}
