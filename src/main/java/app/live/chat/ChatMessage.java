/*
 * Gson shape of one chat message payload, mostly flat strings plus nested parts: body leads to an
 * ExtMessage whose info holds a CommandMessage, messages holds the ChatTips screen and top text,
 * and sendMsg carries the send request.
 */
package app.live.chat;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ChatRoomUrlMsg;
import com.dalretec.modellib.data.model.ChatRequest_SendMsg;

import java.util.List;
import java.util.Map;

/**
 * 聊天消息
 */
public class ChatMessage {
    @SerializedName("minute_beike")
    public String minuteBeike;

    @SerializedName("minute_after_beike")
    public String minuteAfterBeike;

    @SerializedName("minute_text")
    public String minuteText;

    @SerializedName("minute_after_text")
    public String minuteAfterText;

    @SerializedName("text_ext")
    public String textExt;

    @SerializedName("chat_card_num")
    public String chatCardNum;

    @SerializedName("expire_time")
    public String expireTime;

    @SerializedName("content")
    public String content;

    @SerializedName("body")
    public ExtMessage body;

    @SerializedName("messages")
    public ChatTips messages;

    /**
     * A list of lists of ChatRoomUrlMsg, which Gson leaves null when the key is absent.
     */
    @SerializedName("new_chat_tips")
    public List<List<ChatRoomUrlMsg>> newChatTips;

    /**
     * Free-form string pairs.
     */
    @SerializedName("ext_field")
    public Map<String, String> extField;

    @SerializedName("send_msg")
    public ChatRequest_SendMsg sendMsg;
}
