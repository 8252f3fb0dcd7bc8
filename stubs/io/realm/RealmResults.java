// Stand-in for Realm Java's io.realm.RealmResults: the stored instances a query matched, as a
// snapshot list, so deleting them while iterating is safe.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Realm's reject add; this list accepts it.
 */
public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> rows) {
        super(rows);
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }
}
