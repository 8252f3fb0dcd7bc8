/*
 * Data holder for the call count-down command. Gson fills the public fields by their serialized
 * names, and CustomMsgParser picks this class by CMD.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * A server command to a call (channelid): show content in a dialog that counts down time seconds,
 * with one button; when it runs out the call ends.
 */
public class AvCountDownMsg extends BaseCustomMsg {
    public static final String CMD = "av_count_down";

    @SerializedName("channelid")
    public long channelid;

    @SerializedName("content")
    public String content;

    @SerializedName("time")
    public int time;

    @SerializedName("button")
    public String button;

    /**
     * Gson uses this constructor, so cmd starts as CMD and any cmd in the JSON then overwrites it.
     */
    public AvCountDownMsg() {
        super(CMD);
    }
}
