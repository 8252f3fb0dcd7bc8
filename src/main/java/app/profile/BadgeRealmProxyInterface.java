/*
 * Declares a realmGet$/realmSet$ pair for every stored field of Badge: its texts, image source,
 * size and value. Realm's proxy implements these, so a managed object reads and writes its row.
 */
package app.profile;

/**
 * The accessors of Badge (its Realm proxy interface).
 */
public interface BadgeRealmProxyInterface {
    String realmGet$name();
    void realmSet$name(String name);
    int realmGet$level();
    void realmSet$level(int level);
    String realmGet$label();
    void realmSet$label(String label);
    String realmGet$src();
    void realmSet$src(String src);
    /**
     * width and height are plain ints, so a stored row can never hold null for them.
     */
    int realmGet$width();
    void realmSet$width(int width);
    int realmGet$height();
    void realmSet$height(int height);
    int realmGet$value();
    void realmSet$value(int value);
}
