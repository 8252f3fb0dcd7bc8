/*
 * Carries one BarrageInfo. The cmd-taking constructor lets subclasses such as GiftBarrageMsg reuse
 * the barrage field under their own cmd.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.BarrageInfo;

/**
 * A line of barrage (bullet text) that floats over the call screen.
 */
public class BarrageMsg extends BaseCustomMsg {
    public static final String CMD = "barrage";

    @SerializedName("barrage")
    public BarrageInfo barrage;

    public BarrageMsg() {
        super(CMD);
    }

    /**
     * Used by subclasses to set their own cmd.
     */
    public BarrageMsg(String cmd) {
        super(cmd);
    }
}
