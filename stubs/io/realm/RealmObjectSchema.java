// Stand-in for Realm Java's io.realm.RealmObjectSchema: a record of field names.
package io.realm;

import java.util.HashSet;
import java.util.Set;

public class RealmObjectSchema {
    private final Set<String> fields = new HashSet<>();

    public boolean hasField(String fieldName) {
        return fields.contains(fieldName);
    }

    /**
     * fieldType is ignored, and an existing name is not rejected as Realm does.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        fields.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        fields.add(fieldName);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        fields.add(fieldName);
        return this;
    }
}
