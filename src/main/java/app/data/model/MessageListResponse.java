/*
 * Message list response: the message items plus a list of send-message strings.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListResponse {
    @SerializedName("list")
    public List<MessageItem> list;
    @SerializedName("send_message")
    public List<String>      sendMessage;
}
