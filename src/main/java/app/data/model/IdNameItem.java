/*
 * Gson fills both fields by key and Realm can store the item. LabelAdapter and LabelSelectAdapter
 * show the name and pass the id around.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * A label: its id and its name.
 */
public class IdNameItem extends RealmObject {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;
}
