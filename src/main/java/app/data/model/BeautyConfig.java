/*
 * Stores beauty SDK settings as a Realm object: the SDK key and a default value.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class BeautyConfig extends RealmObject {

    @SerializedName("tisdkkey")
    public String tisdkKey;

    @SerializedName("default")
    public String defaultValue;

    public BeautyConfig() {
    }

}
