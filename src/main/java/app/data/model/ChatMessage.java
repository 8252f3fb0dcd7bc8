/*
 * Realm-persisted chat record that holds a send_msg payload object alongside its content text;
 * Gson fills both from JSON and the accessors only read or replace the two references.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ChatRequest_SendMsg;

import io.realm.RealmObject;

public class ChatMessage extends RealmObject {

    @SerializedName("send_msg")
    public ChatRequest_SendMsg sendMsg;

    @SerializedName("content")
    public String content;

    public ChatRequest_SendMsg getSendMsg() {
        return sendMsg;
    }

    public void setSendMsg(ChatRequest_SendMsg sendMsg) {
        this.sendMsg = sendMsg;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
