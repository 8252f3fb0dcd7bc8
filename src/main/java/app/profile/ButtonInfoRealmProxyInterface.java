/*
 * Declares the accessor pair of every stored ButtonInfo field: its text, colours, tag and a delay.
 */
package app.profile;

/**
 * The accessors of ButtonInfo (its Realm proxy interface).
 */
public interface ButtonInfoRealmProxyInterface {
    String realmGet$textColor();
    void realmSet$delay(int delay);
    String realmGet$backgroundColor();
    void realmSet$backgroundColor(String backgroundColor);
    /**
     * delay is the only int field; the others are Strings.
     */
    int realmGet$delay();
    void realmSet$text(String text);
    String realmGet$tag();
    void realmSet$textColor(String textColor);
    void realmSet$tag(String tag);
    String realmGet$text();
}
