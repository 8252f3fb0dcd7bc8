/*
 * Data holder for the new guard score, read under CMD.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * The guard's new intimacy score in a call.
 */
public class UpdateguardscoreMsg extends BaseCustomMsg {
    public static final String CMD = "updateguardscore";

    /**
     * 0 when the JSON has no guardscore.
     */
    @SerializedName("guardscore")
    public int guardscore;

    public UpdateguardscoreMsg() {
        super(CMD);
    }
}
