/*
 * Gson holder for the chat_screen and chat_top strings of ChatMessage.messages.
 */
package app.live.chat;

import com.google.gson.annotations.SerializedName;

public class ChatTips {

    @SerializedName("chat_screen")
    public String chatScreen;

    @SerializedName("chat_top")
    public String chatTop;

}
