package app.profile;

import io.realm.RealmList;

/**
 * The accessors of FlowerPopInfo (its Realm proxy interface).
 */
public interface FlowerPopInfoRealmProxyInterface {
    RealmList c5();
    void h(RealmList userFlowers);
}
