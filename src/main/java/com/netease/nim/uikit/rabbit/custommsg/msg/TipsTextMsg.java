/*
 * Data holder for a tip line read under CMD; isLocalReport maps is_local_report.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * A tip line in the middle of a chat; with isLocalReport a tap on it reports the other party.
 */
public class TipsTextMsg extends BaseCustomMsg {
    public static final String CMD = "tips";

    @SerializedName("msg")
    public String msg;

    /**
     * false when the JSON leaves the key out.
     */
    @SerializedName("is_local_report")
    public boolean isLocalReport;

    public TipsTextMsg() {
        super(CMD);
    }
}
