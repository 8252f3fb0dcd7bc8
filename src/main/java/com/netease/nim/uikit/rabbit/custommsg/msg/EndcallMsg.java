/*
 * Data holder for the end-call command: code carries the reason and msg the text.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * A server command that ends the running call (code 501: the caller's gold ran out), or only says
 * msg.
 */
public class EndcallMsg extends BaseCustomMsg {
    public static final String CMD = "endcall";

    /**
     * A JSON without code leaves it at 0.
     */
    @SerializedName("code")
    public int code;

    @SerializedName("msg")
    public String msg;

    public EndcallMsg() {
        super(CMD);
    }
}
