/*
 * Payload built by NimCustomMsgManager.sendVideoTextMessage and read back under CMD.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.MsgUserInfo;

/**
 * A text written during a call, with its writer.
 */
public class VideoTextMsg extends BaseCustomMsg {
    public static final String CMD = "videotext";

    /**
     * msg is the raw text; fromUser comes from MsgUserInfo.fromUserInfo applied to the sender's
     * profile.
     */
    @SerializedName("msg")
    public String msg;

    @SerializedName("from_user")
    public MsgUserInfo fromUser;

    public VideoTextMsg() {
        super(CMD);
    }
}
