/*
 * Runs a WX SDK payment and reports its result. On each launch, an existing static client first
 * gets the incoming intent. With no client, or when the intent is not one the SDK handles, a
 * payment starts from the intent extras. A Product first becomes an order through
 * PayApi.createOrder, while ready WxPayArgs are sent at once. The signed PayReq goes out through
 * sendReq, and onResp shows the outcome, dismisses the loading dialog and finishes. The static
 * wxApi is shared between instances and released in onDestroy.
 */
package com.dalretec.apppublicmodule.thirdparty.wx;

import android.content.Intent;

import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.module.mine.ChargeCoinActivity;
import com.dalretec.modellib.data.model.Product;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import lib.base.common.AppContextHolder;
import app.base.common.util.ToastUtils;
import app.common.logger.LogUtils;
import app.module.model.api.PayApi;
import app.data.model.PaymentInfo;
import app.data.model.PaymentInfo.WxPayArgs;
import lib.model.data.net.callback.HttpCallback;
import common.sdk.ui.dialog.LoadingDialog;

/**
 * 微信支付结果
 */

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    // 微信支付对象
    public static IWXAPI wxApi;

    /**
     * Created in init before any branch, so startWxPay, onError and onResp can all show or dismiss
     * it.
     */
    public LoadingDialog loadingDialog;

    /**
     * Extra keys read by startWxPay: a Serializable Product or a ready WxPayArgs, at least one of
     * which must be present.
     */
    public static final String PRODUCT_KEY = "product";
    public static final String PAYARGS_KEY = "payargs";

    /**
     * Stores the shared client and returns the same object, so the caller can chain on it.
     */
    public static IWXAPI setWxApi(IWXAPI api) {
        wxApi = api;
        return api;
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this);
        // A non-null client means this launch may carry the SDK's result, which handleIntent
        // dispatches to onResp. When handleIntent returns false, it did not recognise the intent,
        // and the extras are treated as a new payment request instead.
        if (wxApi != null) {
            boolean result = wxApi.handleIntent(getIntent(), this);
            if (!result) {
                startWxPay();
            }
            return;
        }
        startWxPay();
    }

    private void startWxPay() {
        //开始发起微信支付
        Intent intent = getIntent();
        Product product = (Product) intent.getSerializableExtra(PRODUCT_KEY);
        WxPayArgs wxpayArgs = (WxPayArgs) intent.getSerializableExtra(PAYARGS_KEY);

        // With neither extra there is nothing to pay for, so the screen closes at once.
        if (product == null && wxpayArgs == null) {
            ToastUtils.show(R.string.param_error);
            this.finish();
            return;
        }

        loadingDialog.show();
        // When both extras are set, Product wins and the passed WxPayArgs are ignored.
        if (product != null) {
            PayApi.createOrder(product.productId, "wxpay", 1, null, null).
                    subscribe(new HttpCallback<PaymentInfo>() {
                        @Override
                        public void onSuccess(PaymentInfo paymentInfo) {
                            // The client is built only after the order returns, because the appid
                            // comes from the server's PaymentInfo. registerApp runs before
                            // sendReq.
                            setWxApi(WXAPIFactory.createWXAPI(AppContextHolder.getContext(),
                                    paymentInfo.wxpayArgs.appid, true));
                            getWxApi().registerApp(paymentInfo.wxpayArgs.appid);
                            PayReq request = new PayReq();
                            request.appId = paymentInfo.wxpayArgs.appid;
                            request.partnerId = paymentInfo.wxpayArgs.partnerId;
                            request.prepayId = paymentInfo.wxpayArgs.prepayId;
                            request.packageValue = paymentInfo.wxpayArgs.packageValue;
                            request.nonceStr = paymentInfo.wxpayArgs.nonceStr;
                            request.timeStamp = paymentInfo.wxpayArgs.timestamp;
                            request.sign = paymentInfo.wxpayArgs.sign;
                            // The loading dialog stays up after sending; onResp dismisses it when
                            // the result arrives.
                            getWxApi().sendReq(request);
                        }

                        @Override
                        public void onError(String error) {
                            loadingDialog.dismiss();
                            ToastUtils.show(R.string.pay_failed);
                            finish();
                        }
                    });
        } else {
            // Builds the same request as the order path, directly from the passed arguments and
            // with no network call.
            wxApi = WXAPIFactory.createWXAPI(AppContextHolder.getContext(), wxpayArgs.appid, true);
            wxApi.registerApp(wxpayArgs.appid);

            PayReq request = new PayReq();
            request.appId = wxpayArgs.appid;
            request.partnerId = wxpayArgs.partnerId;
            request.prepayId = wxpayArgs.prepayId;
            request.packageValue = wxpayArgs.packageValue;
            request.nonceStr = wxpayArgs.nonceStr;
            request.timeStamp = wxpayArgs.timestamp;
            request.sign = wxpayArgs.sign;
            wxApi.sendReq(request);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the static field makes the next launch build a fresh client rather than reuse a
        // detached one.
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
            wxApi = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With no client there is nothing to dispatch the intent to, so the screen closes.
        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        } else finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        int errCode = resp.errCode;
        LogUtils.d("onPayFinish, errCode = %s", errCode);
        // Other response types skip the switch but still reach the dismiss and finish below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (errCode) {
                // errCode 0 is success. ChargeCoinActivity starts with FLAG_ACTIVITY_CLEAR_TOP,
                // which drops the activities above it when it is already in the task.
                case 0:
                    ToastUtils.show(R.string.pay_success);
                    // 充值成功，跳转会清楚中间的一些页面
                    Intent intent = new Intent(this, ChargeCoinActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    break;
                // -2 is a user cancel; any other code, such as -1, is shown as a failure.
                case -2:
                    ToastUtils.show(R.string.pay_cancel);
                    // 取消
                    break;
                default:
                    ToastUtils.show(R.string.pay_failed);
                    // 失败
                    break;
            }
        }
        loadingDialog.dismiss();

        finish();
    }

}
