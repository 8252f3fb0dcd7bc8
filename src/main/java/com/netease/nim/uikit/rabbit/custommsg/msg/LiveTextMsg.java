/*
 * Data holder for a live-room chat line, read under CMD; fromUser maps the JSON key from_user.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.MsgUserInfo;

/**
 * A text said in a live room's chat, with who said it.
 */
public class LiveTextMsg extends BaseCustomMsg {
    public static final String CMD = "LIVE_TEXT";

    @SerializedName("from_user")
    public MsgUserInfo fromUser;

    /**
     * msg is the plain text that was said.
     */
    @SerializedName("msg")
    public String msg;

    public LiveTextMsg() {
        super(CMD);
    }
}
