/*
 * Declares the accessor pair of every stored ChatRequest_SendMsg field: content, the ints allowed
 * and limit, and a linked button.
 */
package app.profile;

import com.dalretec.modellib.data.model.ChatRequest_SendMsg_Button;

/**
 * The accessors of ChatRequest_SendMsg (its Realm proxy interface).
 */
public interface ChatRequest_SendMsgRealmProxyInterface {
    String realmGet$content();
    int realmGet$allowed();
    /**
     * button links a ChatRequest_SendMsg_Button row.
     */
    ChatRequest_SendMsg_Button realmGet$button();
    void realmSet$button(ChatRequest_SendMsg_Button button);
    int realmGet$limit();
    void realmSet$allowed(int allowed);
    void realmSet$limit(int limit);
    void realmSet$content(String content);
}
