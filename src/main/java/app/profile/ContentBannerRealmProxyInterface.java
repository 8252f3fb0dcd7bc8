package app.profile;

import io.realm.RealmList;

/**
 * The accessors of ContentBanner (its Realm proxy interface).
 */
public interface ContentBannerRealmProxyInterface {
    String y();
    void r(String url);
    RealmList c3();
    void y(RealmList gallery);
    String j3();
    void g3(String container);
    int N2();
    void H(int key);
}
