/*
 * Data holder for the face-check warning: only cmd and the text msg, read under CMD.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;

/**
 * The server found no face in the callee's video: msg asks her to show it or close the video.
 */
public class FaceCheckMsg extends BaseCustomMsg {
    public static final String CMD = "face_check";

    @SerializedName("msg")
    public String msg;

    public FaceCheckMsg() {
        super(CMD);
    }
}
