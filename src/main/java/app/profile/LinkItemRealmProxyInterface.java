/*
 * Declares the accessor pairs of LinkItem's two String fields, href and src.
 */
package app.profile;

/**
 * The accessors of LinkItem (its Realm proxy interface).
 */
public interface LinkItemRealmProxyInterface {
    String realmGet$href();
    void realmSet$href(String href);
    String realmGet$src();
    void realmSet$src(String src);
}
