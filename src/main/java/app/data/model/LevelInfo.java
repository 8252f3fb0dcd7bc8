/*
 * Gson fills the fields by key and Realm can store the object. Only level has a getter; the other
 * fields are read directly.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A user's wealth ("tuhao") or charm level as the server sends it: value, name, level and icon
 * (imageUrl).
 */
public class LevelInfo extends RealmObject {

    @SerializedName("value")
    public String value;

    @SerializedName("name")
    public String name;

    @SerializedName("level")
    public int level;

    /**
     * The Java field is named imageUrl, but Gson reads it from the "icon" key.
     */
    @SerializedName("icon")
    public String imageUrl;

    public int getLevel() {
        return level;
    }
}
