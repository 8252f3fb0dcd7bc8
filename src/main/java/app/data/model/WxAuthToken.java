/*
 * Gson model of a token reply: access and refresh tokens, expires_in as an int, scope, openid,
 * unionid, and an error code with its message.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class WxAuthToken {

    /**
     * Defaults to 0 and keeps that value when the JSON has no errcode key.
     */
    @SerializedName("errcode")
    public int errCode = 0;

    @SerializedName("access_token")
    public String accessToken;

    @SerializedName("refresh_token")
    public String refreshToken;

    @SerializedName("expires_in")
    public int expiresIn;

    @SerializedName("scope")
    public String scope;

    @SerializedName("openid")
    public String openId;

    @SerializedName("errmsg")
    public String errMsg;

    @SerializedName("unionid")
    public String unionId;
}
