/*
 * One generic class serves several cmds. The cmd picks the TypeToken that CustomMsgParser reads
 * the message with, and that token decides the class of datas.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * A text-like message whose datas payload depends on cmd: a text (TEXT), a voice message (AUDIO:
 * msg is the audio's url or path, duration its length in ms), a dice roll (DICE) with
 * ComMsgExtData, a club invite (CLUB_INVITE) with ClubInviteData, a random box (RANDOM_BOX) with
 * RandomBoxData.
 */
public class CommonTextMsg<T> extends BaseCustomMsg {
    public static final String TEXT = "text";
    public static final String AUDIO = "audio";
    public static final String DICE = "dice";
    public static final String CLUB_INVITE = "club_invite";
    public static final String RANDOM_BOX = "random_box";

    /**
     * T is fixed only by the TypeToken used when reading; in an instance built in code, T is
     * whatever the caller chose.
     */
    @SerializedName("datas")
    public T datas;

    @SerializedName("msg")
    public String msg;

    /**
     * The length is kept as text, not as a number.
     */
    @SerializedName("duration")
    public String duration;

    @SerializedName("text_ext")
    public String text_ext;

    /** A text message. */
    public CommonTextMsg() {
        // Defaults cmd to TEXT; use the cmd-taking constructor for the other kinds.
        this(TEXT);
    }

    public CommonTextMsg(String cmd) {
        super(cmd);
    }
}
