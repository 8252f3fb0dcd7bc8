/*
 * Declares the accessor pair of every stored ContentBanner field.
 */
package app.profile;

import io.realm.RealmList;

/**
 * The accessors of ContentBanner (its Realm proxy interface).
 */
public interface ContentBannerRealmProxyInterface {
    String realmGet$url();
    void realmSet$url(String url);
    /**
     * gallery is a raw RealmList, so the element type is not checked here.
     */
    RealmList realmGet$gallery();
    void realmSet$gallery(RealmList gallery);
    String realmGet$container();
    void realmSet$container(String container);
    /**
     * key is a plain int.
     */
    int realmGet$key();
    void realmSet$key(int key);
}
