/*
 * Data holder for a rich-text line: cmd plus the text in msg, read under CMD.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * A text with links (shown through RichTextBuilder).
 */
public class RichTextMsg extends BaseCustomMsg {
    public static final String CMD = "rich_text";

    @SerializedName("msg")
    public String msg;

    public RichTextMsg() {
        super(CMD);
    }
}
