/*
 * Declares Retrofit endpoints for a shop, orders, payments and account queries. Each method
 * returns an RxJava Single that sends its request when subscribed and emits the converted
 * ApiResponse or an error. Form-encoded POSTs put their arguments in the request body, and GETs
 * put them in the query string. The absolute URLs in the annotations are used as written, not
 * joined to a base URL.
 */
package app.nearby.api;

import com.dalretec.modellib.data.model.VipBuyNoInfo;

import app.data.model.WalletInfo;
import app.data.model.PaymentInfo;
import app.data.model.AdResponse;
import app.data.model.UrlInfo;
import app.data.model.RechargePage;
import app.data.model.ProductListResult;
import app.data.model.ProductListModel;

import io.reactivex.Single;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.common.core.net.response.ApiResponse;
import app.api.ApiResponse2;

/**
 * Retrofit generates the implementation at runtime, and the Single return types need an RxJava
 * call adapter registered on the Retrofit instance.
 */
public interface PayService {
    /**
     * 获取店内物品
     */
    @FormUrlEncoded
    @POST("https://api.example/pay/quicklist.php")
    Single<ApiResponse<ProductListModel>> getQuickList(@Field("brand") String brand, @Field("action") String action, @Field("scene") String scene);

    /**
     * The header and body strings go out as plain form fields; Retrofit URL-encodes field values,
     * so callers pass them unescaped.
     */
    @FormUrlEncoded
    @POST("https://api.example/pay/web_order/prepay_request.php")
    Single<ApiResponse<UrlInfo>> prepayRequest(@Field("request_headers") String request_headers, @Field("response_headers") String response_headers, @Field("body") String body, @Field("paymode") String paymode);

    /**
     * Every argument becomes a query parameter, including url, which Retrofit percent-encodes; a
     * null argument drops its parameter, and the untyped Object payload leaves interpretation to
     * the caller.
     */
    @GET("https://api.example/pay/web_order.php")
    Single<ApiResponse<Object>> getWebOrder(@Query("paymode") String paymode, @Query("productid") String product_id, @Query("userid") String user_id, @Query("ua") String ua, @Query("url") String url, @Query("_t") String _t);

    /**
     * 创建订单
     */
    @FormUrlEncoded
    @POST("https://api.example/pay/order.php")
    Single<ApiResponse<PaymentInfo>> createOrder(@Field("productid") String productid,
                                             @Field("paymode") String paymode, @Field("quantity") int quantity, @Field("cardpwd") String cardpwd,
                                             @Field("cardno") String cardno);

    /**
     * 商店广告
     */
    @GET("https://api.example/pay/shop/shop_ad.php")
    Single<ApiResponse<AdResponse>> getShopAd();

    /**
     * 查询我的资产
     */
    @FormUrlEncoded
    @POST("https://api.example/pay/myaccount.php")
    Single<ApiResponse<WalletInfo>> getAccount(@Field("type") String type);


    /**
     * 商店列表
     *
     * @param limit
     * @param offset
     */
    @FormUrlEncoded
    @POST("https://api.example/pay/shop.php")
    Single<ApiResponse<ProductListResult>> getShop(@Field("limit") int limit, @Field("offset") int offset, @Field("brand") String brand);

    /**
     * The payload is the generic ApiResponse2 nested inside ApiResponse, so callers read results
     * from that inner object.
     */
    @FormUrlEncoded
    @POST("https://api.example/pay/withdraw.php")
    Single<ApiResponse<ApiResponse2>> withdraw(@Field("userid") String user_id, @Field("type") String type);

    /**
     * Only the type field is sent, in the form body.
     */
    @FormUrlEncoded
    @POST("https://api.example/pay/history.php")
    Single<ApiResponse<ApiResponse2>> getHistory(@Field("type") String type);

    /**
     * receiptdata travels as one form field in the body, so a long receipt does not lengthen the
     * URL.
     */
    @FormUrlEncoded
    @POST("https://api.example/pay/notify.php")
    Single<ApiResponse<ApiResponse2>> notifyPay(@Field("paymode") String paymode, @Field("receiptdata") String receiptdata);


    /**
     * A parameterless GET; the path has no .php suffix and must match the server route exactly.
     */
    @GET("https://api.example/pay/shop/open_goods_v2")
    Single<ApiResponse<RechargePage>> getOpenGoods();

    /**
     * The payload type comes from a separate model library package rather than app.data.model.
     */
    @GET("https://api.example/pay/nobility/index_v2")
    Single<ApiResponse<VipBuyNoInfo>> getVipBuyInfo();
}
