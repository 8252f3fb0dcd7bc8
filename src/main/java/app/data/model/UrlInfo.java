/*
 * A one-field Gson reply object, not stored in Realm.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The reply of PayService.prepayRequest (web_order/prepay_request): the address that continues a
 * web pay (WeChat's pay link).
 */
public class UrlInfo {

    @SerializedName("url")
    public String url;
}
