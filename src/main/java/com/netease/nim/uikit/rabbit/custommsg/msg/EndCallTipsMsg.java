/*
 * Data holder for the balance count-down of a call, read under CMD. All values come from the
 * server JSON; none is computed here.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * The server's balance count-down for a call (channelid): times seconds are left (tips says so);
 * when they are over, status "1" (recharged) shows tips_two, any other status ends the call.
 */
public class EndCallTipsMsg extends BaseCustomMsg {
    public static final String CMD = "call_count_down";

    @SerializedName("channelid")
    public long channelid;

    @SerializedName("times")
    public int times;

    /**
     * status is kept as a string, so it is the text "1" and not the number 1.
     */
    @SerializedName("status")
    public String status;

    @SerializedName("tips")
    public String tips;

    @SerializedName("tips_two")
    public String tips_two;

    /**
     * Sets cmd to CMD for instances built in code.
     */
    public EndCallTipsMsg() {
        super(CMD);
    }
}
