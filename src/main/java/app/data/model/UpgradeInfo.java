package app.data.model;

import io.realm.RealmObject;

/**
 * The app upgrade object of AppConfig ("upgrade") and of SystemService.getNewExt. No caller reads
 * a member of it yet.
 */
public class UpgradeInfo extends RealmObject {
}
