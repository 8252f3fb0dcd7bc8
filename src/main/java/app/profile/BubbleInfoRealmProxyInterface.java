/*
 * Declares the accessor pair of every stored BubbleInfo field: text, colours, a remaining time and
 * the sender.
 */
package app.profile;

import app.data.model.UserBrief;

/**
 * The accessors of BubbleInfo (its Realm proxy interface).
 */
public interface BubbleInfoRealmProxyInterface {
    void realmSet$bubbleColor(String bubbleColor);
    String realmGet$content();
    void realmSet$contentColor(String contentColor);
    String realmGet$bubbleColor();
    /**
     * residueTime is an int, while the colours are kept as Strings.
     */
    int realmGet$residueTime();
    /**
     * senderUserInfo links to a UserBrief row.
     */
    void realmSet$senderUserInfo(UserBrief userBrief);
    UserBrief realmGet$senderUserInfo();
    void realmSet$residueTime(int residueTime);
    String realmGet$contentColor();
    void realmSet$content(String content);
}
