/*
 * Plain Gson holder, not stored in Realm, for an image's id, src and href.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class ImageRef {

    @SerializedName("id")
    public String id;

    @SerializedName("src")
    public String src;

    @SerializedName("href")
    public String href;
}
