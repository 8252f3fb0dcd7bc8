/*
 * Has the same shape as BarrageMsg and differs only in the CMD it passes up.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

/**
 * A barrage line announcing a gift.
 */
public class GiftBarrageMsg extends BarrageMsg {
    public static final String CMD = "gift_barrage";

    public GiftBarrageMsg() {
        super(CMD);
    }
}
