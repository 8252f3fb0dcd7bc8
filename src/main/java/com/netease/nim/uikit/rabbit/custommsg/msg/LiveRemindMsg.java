/*
 * Data holder for a live-room reminder: Gson fills icons as a list of strings and tipMsg from
 * tip_msg.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A reminder line in a live room's chat: an HTML text after the icons it names (names of the app
 * configuration's icons).
 */
public class LiveRemindMsg extends BaseCustomMsg {
    public static final String CMD = "LIVE_REMIND";

    /**
     * icons is null when the JSON has no icons key.
     */
    @SerializedName("icons")
    public List<String> icons;

    @SerializedName("tip_msg")
    public String tipMsg;

    public LiveRemindMsg() {
        super(CMD);
    }
}
