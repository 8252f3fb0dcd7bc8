/*
 * Gson model for share settings: the weixin and qq keys map to nested objects holding app
 * identifiers, and image is a plain string; absent keys leave fields null.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class ShareConfig {

    public static class WeixinConfig {
        @SerializedName("secrect")
        public String secret;

        @SerializedName("appid")
        public String appId;
    }

    public static class QqConfig {
        @SerializedName("appid")
        public String appId;
    }

    @SerializedName("weixin")
    public WeixinConfig weixin;

    @SerializedName("qq")
    public QqConfig qq;

    @SerializedName("image")
    public String image;
}
