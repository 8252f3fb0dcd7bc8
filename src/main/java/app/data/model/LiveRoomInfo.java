package app.data.model;

import io.realm.RealmObject;

/**
 * The "live" object of a profile or friend. No caller reads a member of it yet.
 */
public class LiveRoomInfo extends RealmObject {
}
