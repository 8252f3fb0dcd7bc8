/*
 * Red packet payload read under CMD, with a helper that copies its three fields into the
 * UserUpdateResp.Redpacket model.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.UserUpdateResp;

/**
 * A red packet put into a chat by nickname; scene is sent back when it is grabbed.
 */
public class RedPacketMsg extends BaseCustomMsg {
    public static final String CMD = "redpacket";

    @SerializedName("redpacket_id")
    public String redpacketId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("scene")
    public String scene;

    public RedPacketMsg() {
        super(CMD);
    }

    /** The red packet as the dialog shows it. */
    public UserUpdateResp.Redpacket toRedpacket() {
        // Each call builds a new Redpacket. Only redpacketId, nickname and scene are copied; any
        // other fields of that model keep their defaults.
        UserUpdateResp.Redpacket redpacket = new UserUpdateResp.Redpacket();
        redpacket.redpacketId = redpacketId;
        redpacket.nickname = nickname;
        redpacket.scene = scene;
        return redpacket;
    }
}
