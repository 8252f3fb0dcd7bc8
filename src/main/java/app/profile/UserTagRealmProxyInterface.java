/*
 * Declares Realm setters and getters for a tag's text and its background color string.
 */
package app.profile;

/**
 * The accessors of UserTag (its Realm proxy interface).
 */
public interface UserTagRealmProxyInterface {
    void realmSet$tag(String tag);
    String realmGet$tag();
    String realmGet$bgColor();
    void realmSet$bgColor(String bgColor);
}
