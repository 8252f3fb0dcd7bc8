// Stand-in for Realm Java's io.realm.RealmList: a plain list (Gson fills it through the no-arg
// constructor).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    /** Deletes each stored item from its store, then empties the list. */
    public boolean deleteAllFromRealm() {
        // Realm throws for an unmanaged list; this never does.
        for (E item : new ArrayList<>(this)) {
            if (item instanceof RealmObject) {
                ((RealmObject) item).deleteFromRealm();
            }
        }
        boolean had = !isEmpty();
        clear();
        return had;
    }
}
