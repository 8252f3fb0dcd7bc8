/*
 * A Realm row that pairs a name with a linked IconInfo row. UserRepository keeps a list of these
 * items and finds an icon by matching names. delete clears both rows.
 */
package app.data.model;

import com.dalretec.modellib.data.model.IconInfo;

import app.data.realm.Deletable;

import io.realm.RealmObject;

/**
 * One entry of AppConfig's icon menu: an icon under its name (a key of the "icons" map).
 */
public class IconItem extends RealmObject implements Deletable {

    public String name;

    public IconInfo iconInfo;

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public IconItem() {
    }

    public IconItem(String name, IconInfo iconInfo) {
        this.name = name;
        this.iconInfo = iconInfo;
    }

    public String getName() {
        return name;
    }

    public IconInfo getIconInfo() {
        return iconInfo;
    }

    /**
     * Removes the linked icon row, then this row.
     */
    @Override
    public void delete() {
        // The linked row is deleted first, because once this object is deleted from Realm its
        // fields can no longer be read. If iconInfo is null, only this row is removed.
        if (iconInfo != null) {
            iconInfo.deleteFromRealm();
        }
        deleteFromRealm();
    }
}
