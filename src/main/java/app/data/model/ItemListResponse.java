/*
 * Gson wrapper whose data key holds a list of AvatarInfo entries.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemListResponse {
    @SerializedName("data")
    public List<AvatarInfo> data;
}
