/*
 * Realm-stored group of ImageInfo tags with a target string; getItems and getUrl return those two
 * fields.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class TagGroup extends RealmObject {

    @SerializedName("target")
    public String target;

    @SerializedName("tag")
    public RealmList<ImageInfo> tag;

    {
        // Every construction makes tag an empty list, so it stays non-null until the JSON or a
        // caller replaces it.
        tag = new RealmList<ImageInfo>();
    }

    public RealmList<ImageInfo> getItems() { return tag; }

    /** Where the verification is done; empty once verified. */
    public String getUrl() { return target; }
}
