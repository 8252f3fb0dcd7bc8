/*
 * Payload of a sticker message, registered in CustomMsgParser under CMD so that its JSON comes
 * back as this class with catalog and chartlet filled.
 */
package com.netease.nim.uikit.rabbit.custommsg.fromnimdemo;

import com.google.gson.annotations.SerializedName;
import com.netease.nim.uikit.rabbit.custommsg.msg.BaseCustomMsg;

/**
 * A sticker: the catalog and the sticker's name in it (StickerManager turns them into its uri).
 */
public class StickerAttachment extends BaseCustomMsg {
    public static final String CMD = "sticker";

    @SerializedName("catalog")
    public String catalog;

    @SerializedName("chartlet")
    public String chartlet;

    /**
     * Sets cmd so a sticker built in code serializes with it.
     */
    public StickerAttachment() {
        super(CMD);
    }

    public String getCatalog() {
        return catalog;
    }

    public String getChartlet() {
        return chartlet;
    }
}
