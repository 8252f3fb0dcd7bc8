// Stand-in for Realm Java's io.realm.RealmObject, the base of the stored model classes.
package io.realm;

public abstract class RealmObject {
    /** The store holding this instance as a row; null for objects no store holds (detached). */
    transient Realm.Store realmStore;

    /** Removes this stored instance from its store (inside a transaction); no-op when detached. */
    public final void deleteFromRealm() {
        Realm.Store store = realmStore;
        // Realm throws for unmanaged objects; this skips them.
        if (store != null) {
            store.remove(this);
        }
    }
}
