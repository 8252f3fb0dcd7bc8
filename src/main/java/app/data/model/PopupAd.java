/*
 * Realm-stored floating ad from JSON. It holds an id, a foreground image, a background image,
 * target and callback strings, and allow_close kept as a string rather than a boolean.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.IconInfo;

import io.realm.RealmObject;

public class PopupAd extends RealmObject {

    @SerializedName("id")
    public String id;

    @SerializedName("image")
    public IconInfo image;

    @SerializedName("target")
    public String target;

    @SerializedName("callback")
    public String callback;

    @SerializedName("allow_close")
    public String allowClose;

    @SerializedName("bg_img")
    public IconInfo bgImg;
}
