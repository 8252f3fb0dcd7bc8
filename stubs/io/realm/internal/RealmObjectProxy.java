// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (the interface Realm's generated
// proxies implement). The stand-in generates no proxies, so no object ever implements it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
