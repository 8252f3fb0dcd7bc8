// Stand-in for Realm Java's io.realm.Realm (realm-android-library): an in-memory object store,
// one per configuration name, holding for each model class its stored (live) instances.
// Writes store deep copies (every linked RealmObject becomes a row of its own class, rows with a
// @PrimaryKey are matched on it); queries return the stored instances; copyFromRealm gives deep,
// detached copies. Transactions run synchronously and roll back the rows on an exception.
// Realm.init starts every store afresh (the stores live as long as the process).
package io.realm;

import android.content.Context;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class Realm implements Closeable {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;
    private static final Gson GSON = new GsonBuilder()
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(Ignore.class) != null;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            })
            .serializeNulls()
            .serializeSpecialFloatingPointValues()
            .create();

    private final RealmConfiguration configuration;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    /** Process start: every store is empty afterwards, and the default configuration is reset. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        STORES.clear();
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Each call returns a new instance, and close affects only that instance. Realm instead
        // caches instances per thread and counts references, and no thread check is made here.
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        store();
        return new RealmQuery<>(this, clazz);
    }

    /** A deep copy that no store holds; @Ignore fields are left unset. */
    @SuppressWarnings("unchecked")
    public <E> E copyFromRealm(E realmObject) {
        store();
        return copy(realmObject);
    }

    public <E> E copyToRealm(E object) {
        return store().put(object, false);
    }

    public <E> E copyToRealmOrUpdate(E object) {
        return store().put(object, true);
    }

    public void insert(Object object) {
        store().put(object, false);
    }

    public void insertOrUpdate(Object object) {
        store().put(object, true);
    }

    /** Deletes every row of that class (rows linked from other rows stay, as in Realm). */
    public void delete(Class<?> clazz) {
        store().deleteAll(clazz);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        Store store = store();
        synchronized (store) {
            if (store.depth > 0) {
                throw new IllegalStateException("The Realm is already in a write transaction");
            }
            Map<Class<?>, List<Object>> before = store.snapshot();
            store.depth++;
            try {
                // Realm throws when an instance is used on a thread other than its own; this stub
                // runs the transaction on whatever thread calls it.
                transaction.execute(this);
            } catch (RuntimeException | Error e) {
                // Only which rows each table holds is restored. Fields set on stored objects
                // during the transaction keep their new values, whereas Realm discards every
                // change of a failed transaction.
                store.tables = before;
                throw e;
            } finally {
                store.depth--;
            }
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    Store store() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        synchronized (Realm.class) {
            Store store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new Store();
                STORES.put(configuration.getRealmFileName(), store);
            }
            return store;
        }
    }

    @SuppressWarnings("unchecked")
    static <E> E copy(E object) {
        return object == null ? null : (E) GSON.fromJson(GSON.toJsonTree(object), object.getClass());
    }

    /** The Java field of that name in the class or its superclasses, readable. */
    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** The rows of one configuration name. Guarded by its own lock. */
    static final class Store {
        Map<Class<?>, List<Object>> tables = new HashMap<>();
        int depth;

        synchronized List<Object> rows(Class<?> clazz) {
            List<Object> rows = tables.get(clazz);
            // The result is a copy of the row list taken now, so later writes never show in it,
            // unlike Realm's live, auto-updating results.
            return rows == null ? new ArrayList<>() : new ArrayList<>(rows);
        }

        synchronized <E> E put(E object, boolean update) {
            checkWrite();
            if (object == null) {
                throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
            }
            E stored = copy(object);
            link(stored, update, Collections.newSetFromMap(new IdentityHashMap<>()));
            return stored;
        }

        synchronized void deleteAll(Class<?> clazz) {
            checkWrite();
            tables.remove(clazz);
        }

        synchronized void remove(Object object) {
            checkWrite();
            List<Object> rows = tables.get(object.getClass());
            if (rows == null) return;
            for (int i = 0; i < rows.size(); i++) {
                if (rows.get(i) == object) {
                    rows.remove(i);
                    return;
                }
            }
        }

        Map<Class<?>, List<Object>> snapshot() {
            Map<Class<?>, List<Object>> copy = new HashMap<>();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                copy.put(e.getKey(), new ArrayList<>(e.getValue()));
            }
            return copy;
        }

        private void checkWrite() {
            if (depth == 0) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        /** Stores the object as a row of its class, then every RealmObject it links to. */
        private void link(Object object, boolean update, Set<Object> seen) {
            if (!(object instanceof RealmObject) || !seen.add(object)) return;
            ((RealmObject) object).realmStore = this;
            List<Object> rows = tables.get(object.getClass());
            if (rows == null) {
                rows = new ArrayList<>();
                tables.put(object.getClass(), rows);
            }
            int at = -1;
            Field key = primaryKey(object.getClass());
            for (int i = 0; key != null && i < rows.size(); i++) {
                if (Objects.equals(read(key, rows.get(i)), read(key, object))) at = i;
            }
            if (at >= 0 && !update) {
                // A duplicate key throws IllegalStateException here, where Realm throws
                // RealmPrimaryKeyConstraintException. Because of the recursion, this also happens
                // for a linked object.
                throw new IllegalStateException("Primary key value already exists: " + read(key, object));
            }
            if (at >= 0) rows.set(at, object);
            else rows.add(object);
            for (Class<?> c = object.getClass(); c != RealmObject.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.getAnnotation(Ignore.class) != null) continue;
                    f.setAccessible(true);
                    Object value = read(f, object);
                    if (value instanceof Collection) {
                        for (Object item : (Collection<?>) value) link(item, update, seen);
                    } else {
                        link(value, update, seen);
                    }
                }
            }
        }

        private static Field primaryKey(Class<?> clazz) {
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getAnnotation(PrimaryKey.class) != null) {
                        f.setAccessible(true);
                        return f;
                    }
                }
            }
            return null;
        }
    }
}
