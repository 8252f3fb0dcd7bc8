/*
 * Gson model combining the is_start flag string, the live menu entries and the current live info.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveStatus {
    @SerializedName("is_start")
    public String isStart;
    @SerializedName("live_menu")
    public List<LiveMenuItem> liveMenu;
    @SerializedName("live_info")
    public LiveInfo liveInfo;
}
