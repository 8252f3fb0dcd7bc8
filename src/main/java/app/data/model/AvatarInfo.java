/*
 * Gson fills these fields from the keys named in the annotations, and Realm can store the object.
 * The getters let callers read the photo without touching the fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One album photo: its image address and the address of the tag icon drawn over it. An instance
 * with no address stands for the grid's "add photo" cell.
 */
public class AvatarInfo extends RealmObject {

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("tag_url")
    public String tagUrl;

    @SerializedName("nickname")
    public String nickname;

    /**
     * Returns the avatar field, so it is null for the add-photo cell.
     */
    public String getPhotoUrl() {
        return avatar;
    }

    public String getTagUrl() {
        return tagUrl;
    }
}
