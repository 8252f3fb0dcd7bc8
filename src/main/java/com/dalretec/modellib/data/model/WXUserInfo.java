/*
 * Gson fills it from WeChat's profile JSON; WXEntryActivity builds ThirdPartyLogin from it.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat profile of SystemService.getWxUserInfo (WeChat's sns/userinfo reply): the account's
 * openid and its avatar address.
 */
public class WXUserInfo extends TPUserInfo {

    @SerializedName("openid")
    public String openId;

    @SerializedName("headimgurl")
    public String avatarUrl;
}
