/*
 * Realm row that stores a version number under a unique cache key. Calling delete removes only
 * this row.
 */
package app.data.model;

import app.data.realm.Deletable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class CacheRecord extends RealmObject implements Deletable {

    /**
     * 缓存标记
     */
    @PrimaryKey
    public String cacheKey;

    /**
     * Kept on the device only; this class has no JSON mapping for it.
     */
    public int cacheVersion;

    @Override
    public void delete() {
        deleteFromRealm();
    }
}
