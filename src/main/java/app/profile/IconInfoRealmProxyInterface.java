/*
 * Declares the accessor pair of every stored IconInfo field: url, a size and two flags kept as
 * Strings.
 */
package app.profile;

/**
 * The accessors of IconInfo (its Realm proxy interface).
 */
public interface IconInfoRealmProxyInterface {
    void realmSet$status(String status);
    /**
     * status and isSelf are Strings, not ints or booleans.
     */
    String realmGet$status();
    void realmSet$isSelf(String isSelf);
    int realmGet$height();
    int realmGet$width();
    void realmSet$height(int height);
    void realmSet$width(int width);
    String realmGet$isSelf();
    void realmSet$url(String url);
    String realmGet$url();
}
