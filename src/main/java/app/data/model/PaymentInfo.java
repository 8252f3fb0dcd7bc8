/*
 * Collects the payment parameters the server may return for the built-in payment methods; a
 * response fills only the fields for its chosen method. WxPayArgs holds the WeChat Pay request
 * fields and is Serializable, so it can be carried as a serialized extra. HuaweiPayArgs holds the
 * Huawei payment request fields. Gson fills every field from the JSON key named in its annotation.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * 内置支付都可能需要用的字段。
 */
public class PaymentInfo {

    /**
     * Signed order string handed to the Alipay SDK.
     */
    @SerializedName("alipay_sign")
    public String alipaySign;

    /**
     * Only filled for WeChat Pay; null for the other methods.
     */
    @SerializedName("wxpay_args")
    public WxPayArgs wxpayArgs;

    /**
     * Transaction number used to start a UnionPay payment.
     */
    @SerializedName("unionpay_tn")
    public String unionpayTn;

    /**
     * Tells which of the payment fields above this response uses.
     */
    @SerializedName("paymode")
    public String payMode;

    /**
     * Despite the name, holds the whole set of Huawei payment arguments, not just a signature.
     */
    @SerializedName("huaweipay_sign")
    public HuaweiPayArgs huaweiPaySign;

    /**
     * 用以发起微信支付
     */
    public static class WxPayArgs implements java.io.Serializable {
        @SerializedName("appid")
        public String appid;
        @SerializedName("noncestr")
        public String nonceStr;
        /**
         * The JSON key "package" is a Java keyword, so it maps to packageValue.
         */
        @SerializedName("package")
        public String packageValue;
        @SerializedName("partnerid")
        public String partnerId;
        @SerializedName("prepayid")
        public String prepayId;
        /**
         * Kept as a string, just as the server sends it.
         */
        @SerializedName("timestamp")
        public String timestamp;
        @SerializedName("sign")
        public String sign;
    }

    /**
     * 华为支付参数
     */
    public static class HuaweiPayArgs {

        @SerializedName("applicationID")
        public String applicationId;

        @SerializedName("appid")
        public String appid;

        @SerializedName("amount")
        public String amount;

        @SerializedName("productName")
        public String productName;

        @SerializedName("requestId")
        public String requestId;

        @SerializedName("url")
        public String url;

        @SerializedName("country")
        public String country;

        @SerializedName("currency")
        public String currency;

        @SerializedName("sign")
        public String sign;

        /**
         * The only numeric field here; a missing key gives 0.
         */
        @SerializedName("sdkChannel")
        public int sdkChannel;

        @SerializedName("merchantName")
        public String merchantName;

        @SerializedName("serviceCatalog")
        public String serviceCatalog;

        @SerializedName("extReserved")
        public String extReserved;

        @SerializedName("productDesc")
        public String productDesc;

        @SerializedName("merchantId")
        public String merchantId;
    }
}
