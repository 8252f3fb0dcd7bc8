/*
 * Realm-stored name and value pair from JSON, with an extra copy string.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class KeyValueItem extends RealmObject {

    @SerializedName("name")
    public String name;

    @SerializedName("value")
    public String value;

    @SerializedName("copy")
    public String copy;
}
