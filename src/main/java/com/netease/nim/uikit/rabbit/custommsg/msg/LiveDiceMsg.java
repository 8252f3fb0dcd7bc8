/*
 * Dice payload built by NimCustomMsgManager.sendVideoDiceMsg and read back under CMD.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.MsgUserInfo;

/**
 * A dice roll: the point (1 to 6) and who rolled.
 */
public class LiveDiceMsg extends BaseCustomMsg {
    public static final String CMD = "LIVE_DICE";

    /**
     * Filled from the parsed point text; the field itself accepts any int.
     */
    @SerializedName("dice_point")
    public int dicePoint;

    @SerializedName("from_user")
    public MsgUserInfo fromUser;

    public LiveDiceMsg() {
        super(CMD);
    }
}
