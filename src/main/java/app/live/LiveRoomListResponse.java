/*
 * Gson envelope whose "data" key holds the list of live rooms.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveRoomListResponse {


    @SerializedName("data")
    public List<LiveRoom> data;
}
