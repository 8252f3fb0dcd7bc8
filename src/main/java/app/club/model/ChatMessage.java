/*
 * Gson model for a chat message payload, mapping the content, send_msg, body and messages keys
 * onto a text field and three nested chat types.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ChatRequest_SendMsg;

import app.live.chat.ChatTips;
import app.live.chat.ExtMessage;

public class ChatMessage {
    @SerializedName("content")
    public String content;
    @SerializedName("send_msg")
    public ChatRequest_SendMsg sendMsgInfo;
    @SerializedName("body")
    public ExtMessage msgBody;
    @SerializedName("messages")
    public ChatTips chatTips;
}
