/*
 * Gson command payload, reached through ExtMessage.info: a cmd string, its ComMsgExtData, a msg
 * text and extra text.
 */
package app.live.chat;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.msg.ComMsgExtData;

/**
 * 命令消息
 */
public class CommandMessage {
    // 消息命令
    @SerializedName("cmd")
    public String cmd;
    @SerializedName("datas")
    public ComMsgExtData datas;

    @SerializedName("msg")
    public String msg;

    @SerializedName("text_ext")
    public String textExt;
}
