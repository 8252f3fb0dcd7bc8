/*
 * Data holder for a gift prize notice, read under CMD; msg holds the whole text.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * A prize won with a gift, announced over the call screen: msg says who won what.
 */
public class GiftPrizeMsg extends BaseCustomMsg {
    public static final String CMD = "gift_prize";

    @SerializedName("msg")
    public String msg;

    public GiftPrizeMsg() {
        super(CMD);
    }
}
