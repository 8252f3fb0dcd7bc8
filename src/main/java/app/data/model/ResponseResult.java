/*
 * Plain Gson result carrying error, fullscreenid and target strings; it is not stored in Realm.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class ResponseResult {
    @SerializedName("error")
    public String error;

    @SerializedName("fullscreenid")
    public String fullScreenId;

    @SerializedName("target")
    public String target;
}
