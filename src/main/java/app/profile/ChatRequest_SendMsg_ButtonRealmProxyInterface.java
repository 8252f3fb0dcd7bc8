package app.profile;

/**
 * The accessors of ChatRequest_SendMsg_Button (its Realm proxy interface).
 */
public interface ChatRequest_SendMsg_ButtonRealmProxyInterface {
    void s(String text);
    String t();
    void u(String tag);
    String w();
}
