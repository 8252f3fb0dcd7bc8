/*
 * Gson target whose "list" key holds LiveMicUser entries.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveSectionGroup {

    @SerializedName("list")
    public List<LiveMicUser> list;

}
