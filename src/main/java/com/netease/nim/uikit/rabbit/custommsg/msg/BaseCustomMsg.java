/*
 * Root of every custom payload: it holds only cmd and serializes the whole object, subclass fields
 * included, through JsonUtil.
 */
package com.netease.nim.uikit.rabbit.custommsg.msg;

import com.google.gson.annotations.SerializedName;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import app.base.common.util.JsonUtil;

/**
 * Base of the app's IM custom messages. cmd names the kind; the message travels as its Gson JSON,
 * which CustomMsgParser turns back into the class of that cmd.
 */
public class BaseCustomMsg implements MsgAttachment {

    @SerializedName("cmd")
    public String cmd;

    /**
     * Leaves cmd null until it is set or read from JSON.
     */
    public BaseCustomMsg() {
    }

    public BaseCustomMsg(String cmd) {
        this.cmd = cmd;
    }

    @Override
    public String toJson(boolean send) {
        // The send flag is not used, so true and false give the same JSON.
        return JsonUtil.toJson(this);
    }
}
