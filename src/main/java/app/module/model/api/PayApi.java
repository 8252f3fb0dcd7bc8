/*
 * Wraps the pay endpoints of PayService as static Singles that go through ApiClient.unwrap.
 * createOrder and getWebOrder start a payment. prepayRequest then hands what the pay page sent and
 * received back to the server, which answers with the link to continue. getWebOrder reads the
 * cached login through UserApi2.
 */
package app.module.model.api;

import com.dalretec.modellib.data.model.VipBuyNoInfo;

import app.api.ApiClient;
import app.biz.core.util.UserAgents;
import app.data.model.PaymentInfo;
import app.data.model.UrlInfo;
import app.model.data.api.UserApi2;
import app.nearby.api.PayService;
import io.reactivex.Single;

/**
 * Pay calls of the app server (app.nearby.api.PayService), unwrapped from the envelope, run on io
 * and delivered on the main thread.
 */
public class PayApi {

    /**
     * No service instance is held in a field; every call asks ApiClient.create for one.
     */
    private static PayService api() {
        return ApiClient.create(PayService.class);
    }

    /** Creates an order for a product, paid with payMode: what the pay channel needs to pay it. */
    public static Single<PaymentInfo> createOrder(String productId, String payMode, int quantity,
                                                  String cardPwd, String cardNo) {
        // The arguments are passed through in the same order.
        return api().createOrder(productId, payMode, quantity, cardPwd, cardNo)
                .compose(ApiClient.<PaymentInfo>unwrap());
    }

    /** The VIP (nobility) page: the user's VIP state and the tabs of offers and rights. */
    public static Single<VipBuyNoInfo> getVipBuyInfo() {
        return api().getVipBuyInfo().compose(ApiClient.<VipBuyNoInfo>unwrap());
    }

    /**
     * Creates a web pay order for a product: a map with the pay page to request ("url") and the
     * referer to send with it ("referer").
     */
    public static Single<Object> getWebOrder(String payMode, String productId) {
        // getLoginUser() is dereferenced at once, so calling this with no cached session throws a
        // NullPointerException while the Single is being built, not through it. The fifth argument
        // is null and the last one is the current time in seconds.
        return api().getWebOrder(payMode, productId, UserApi2.getLoginUser().userId, UserAgents.getUserAgent(),
                null, String.valueOf(System.currentTimeMillis() / 1000)).compose(ApiClient.<Object>unwrap());
    }

    /** Hands the pay page's request and reply to the server: the link that continues the pay. */
    public static Single<UrlInfo> prepayRequest(String requestHeaders, String responseHeaders, String body,
                                                String payMode) {
        return api().prepayRequest(requestHeaders, responseHeaders, body, payMode)
                .compose(ApiClient.<UrlInfo>unwrap());
    }
}
