/*
 * Data holder for one ChatShellInfo under shell_info, read under CMD.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ChatShellInfo;

/**
 * The new shell (reward) shown in a call.
 */
public class UpdateShellMsg extends BaseCustomMsg {
    public static final String CMD = "updateshell";

    @SerializedName("shell_info")
    public ChatShellInfo shellInfo;

    public UpdateShellMsg() {
        super(CMD);
    }
}
