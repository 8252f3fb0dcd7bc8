/*
 * Declares the accessor pair of every stored BlogLabelInfo field, all of them Strings.
 */
package app.profile;

/**
 * The accessors of BlogLabelInfo (its Realm proxy interface).
 */
public interface BlogLabelInfoRealmProxyInterface {
    String realmGet$value();
    void realmSet$value(String value);
    String realmGet$level();
    void realmSet$level(String level);
    String realmGet$name();
    void realmSet$name(String name);
    /**
     * icons and icon are two separate fields with two separate pairs.
     */
    String realmGet$icons();
    void realmSet$icons(String icons);
    void realmSet$icon(String icon);
    String realmGet$icon();
}
