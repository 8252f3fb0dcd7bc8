/*
 * Declares the accessor pair of InfoWrapper's one field, a linked BubbleInfo.
 */
package app.profile;

import app.live.chat.BubbleInfo;

/**
 * The accessors of InfoWrapper (its Realm proxy interface).
 */
public interface InfoWrapperRealmProxyInterface {
    BubbleInfo realmGet$info();
    void realmSet$info(BubbleInfo info);
}
