/*
 * Realm-stored image descriptor; Gson maps the short JSON keys h and w to height and width, next
 * to desc and url.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ImageInfo extends RealmObject {

    @SerializedName("desc")
    public String description;

    @SerializedName("url")
    public String url;

    @SerializedName("h")
    public int height;

    @SerializedName("w")
    public int width;
}
