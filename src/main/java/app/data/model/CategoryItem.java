/*
 * Realm-stored category entry mapped by Gson, where selected is an integer flag taken from the
 * JSON.
 */
package app.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class CategoryItem extends RealmObject {

    @SerializedName("cid")
    public String cid;

    @SerializedName("name")
    public String name;

    @SerializedName("desc")
    public String desc;

    @SerializedName("extdesc")
    public String extDesc;

    @SerializedName("selected")
    public int selected;

    @Expose
    public int sortIndex;
}
