// Stand-in for Realm Java's io.realm.DynamicRealm. The in-memory stand-in always starts with a
// fresh store, so it never runs a migration; this type only carries the schema a migration edits.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
