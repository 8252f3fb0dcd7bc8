/*
 * Wraps a type string and a CommandMessage; ChatMessage.body points here.
 */
package app.live.chat;

import com.google.gson.annotations.SerializedName;

/**
 * 附属消息体
 */
public class ExtMessage {
    @SerializedName("type")
    public String type;

    @SerializedName("info")
    public CommandMessage info;
}
