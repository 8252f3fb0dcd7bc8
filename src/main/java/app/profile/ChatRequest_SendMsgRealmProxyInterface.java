package app.profile;

import com.dalretec.modellib.data.model.ChatRequest_SendMsg_Button;

/**
 * The accessors of ChatRequest_SendMsg (its Realm proxy interface).
 */
public interface ChatRequest_SendMsgRealmProxyInterface {
    String I();
    int L0();
    ChatRequest_SendMsg_Button Z();
    void a(ChatRequest_SendMsg_Button button);
    int a0();
    void h(int allowed);
    void o(int limit);
    void v(String content);
}
