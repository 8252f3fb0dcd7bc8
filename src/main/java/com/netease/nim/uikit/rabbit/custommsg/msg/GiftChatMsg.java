/*
 * Gift payload that NimCustomMsgManager sends as an IM message and, with its cmd replaced, as a
 * combo-end notification.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.gift.GiftInfo;

/**
 * A gift sent in a chat.
 */
public class GiftChatMsg extends BaseCustomMsg {
    public static final String CMD = "gift";

    /**
     * Sending requires info.toUser to be set.
     */
    @SerializedName("info")
    public GiftInfo info;

    /** The running count of a combo (the same gift sent again and again). */
    @SerializedName("multi_amount")
    public int multi_amount;

    public GiftChatMsg() {
        super(CMD);
    }
}
