/*
 * Gson fills these from QQ's profile reply; the avatar comes from its figureurl_qq_2 key.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The QQ profile ThirdPartyLogin signs in with: the account's openid and its avatar address.
 */
public class QQUserInfo extends TPUserInfo {

    @SerializedName("openid")
    public String openId;

    @SerializedName("figureurl_qq_2")
    public String avatarUrl;
}
