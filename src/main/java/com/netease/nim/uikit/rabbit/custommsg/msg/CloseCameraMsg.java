/*
 * Data holder for the camera-off command, which CustomMsgParser reads under CMD.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * A server command that turns off the camera in a call (channelid), saying why in msg.
 */
public class CloseCameraMsg extends BaseCustomMsg {
    public static final String CMD = "endcamera";

    @SerializedName("channelid")
    public long channelid;

    @SerializedName("msg")
    public String msg;

    /**
     * Sets cmd so that instances built in code carry CMD.
     */
    public CloseCameraMsg() {
        super(CMD);
    }
}
