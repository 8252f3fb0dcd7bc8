/*
 * Declares the accessor pair of the button's two String fields, text and tag.
 */
package app.profile;

/**
 * The accessors of ChatRequest_SendMsg_Button (its Realm proxy interface).
 */
public interface ChatRequest_SendMsg_ButtonRealmProxyInterface {
    void realmSet$text(String text);
    String realmGet$tag();
    void realmSet$tag(String tag);
    String realmGet$text();
}
