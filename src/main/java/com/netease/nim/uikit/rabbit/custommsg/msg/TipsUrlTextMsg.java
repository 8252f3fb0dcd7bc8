/*
 * Data holder for a tip line split into ChatRoomUrlMsg pieces, read under CMD.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ChatRoomUrlMsg;

import java.util.List;

/**
 * A tip line made of coloured pieces, each of which may link somewhere.
 */
public class TipsUrlTextMsg extends BaseCustomMsg {
    public static final String CMD = "tips_url";

    /**
     * Keeps the pieces in JSON order; null when the key is missing.
     */
    @SerializedName("tip")
    public List<ChatRoomUrlMsg> tip;

    public TipsUrlTextMsg() {
        super(CMD);
    }
}
