/*
 * Gson envelope whose "data" key holds the list of mic users.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveMicListResponse {


    @SerializedName("data")
    public List<LiveMicUser> data;
}
