/*
 * Declares the accessor pair of the single list field userFlowers.
 */
package app.profile;

import io.realm.RealmList;

/**
 * The accessors of FlowerPopInfo (its Realm proxy interface).
 */
public interface FlowerPopInfoRealmProxyInterface {
    /**
     * Raw RealmList, so the element type is not checked here.
     */
    RealmList realmGet$userFlowers();
    void realmSet$userFlowers(RealmList userFlowers);
}
