/*
 * Realm holder for a list of AvatarInfo parsed from the "list" JSON key.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.realm.Deletable;

import io.realm.RealmList;
import io.realm.RealmObject;

public class MenuListHolder extends RealmObject implements Deletable {

    @SerializedName("list")
    public RealmList<AvatarInfo> list;

    /**
     * Deletes only the rows in the list; the holder row itself is not removed here, and a null
     * list is skipped.
     */
    @Override
    public void delete() {
        if (list != null) {
            list.deleteAllFromRealm();
        }
    }

    public RealmList<AvatarInfo> getList() {
        return list;
    }

    public void setList(RealmList<AvatarInfo> list) {
        this.list = list;
    }
}
