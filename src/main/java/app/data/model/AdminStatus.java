package app.data.model;

import io.realm.RealmObject;

/**
 * The profile's "management" object. No caller reads a member of it yet.
 */
public class AdminStatus extends RealmObject {
}
