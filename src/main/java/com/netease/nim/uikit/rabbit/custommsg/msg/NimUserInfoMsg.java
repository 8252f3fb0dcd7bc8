/*
 * Carries a whole UserProfile2 under other_user; CustomMsgParser reads it back under CMD.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

import app.data.model.UserProfile2;

/**
 * A card with the other party's profile, shown at the top of a chat.
 */
public class NimUserInfoMsg extends BaseCustomMsg {
    public static final String CMD = "userinfo";

    @SerializedName("other_user")
    public UserProfile2 otherUser;

    /**
     * Sets cmd for instances built in code.
     */
    public NimUserInfoMsg() {
        super(CMD);
    }
}
