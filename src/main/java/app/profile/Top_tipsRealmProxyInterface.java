/*
 * Declares Realm setters and getters for a tip's text and its color string.
 */
package app.profile;

/**
 * The accessors of Top_tips (its Realm proxy interface).
 */
public interface Top_tipsRealmProxyInterface {
    void realmSet$text(String text);
    String realmGet$text();
    void realmSet$color(String color);
    String realmGet$color();
}
