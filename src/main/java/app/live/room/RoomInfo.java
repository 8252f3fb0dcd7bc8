/*
 * Gson model tying a room's identity, name, image and level to its owner, its host list of
 * LiveUserInfo and its list of linked guests.
 */
package app.live.room;

import com.google.gson.annotations.SerializedName;

import app.club.model.LevelInfo;
import app.live.speaker.LiveUserInfo;

import java.util.List;

/**
 * 房间信息
 */
public class RoomInfo {

    /**
     * id and roomid come from separate keys; neither is derived from the other.
     */
    @SerializedName("id")
    public String id;

    @SerializedName("roomid")
    public String roomId;

    @SerializedName("room_name")
    public String roomName;

    @SerializedName("image")
    public String image;

    @SerializedName("level_info")
    public LevelInfo levelInfo;

    @SerializedName("owner_info")
    public OwnerInfo ownerInfo;

    @SerializedName("host_info")
    public List<LiveUserInfo> hostInfo;

    // 嘉宾连线
    @SerializedName("vip_host_info")
    public List<LinkUser> vipHostInfo;

    @SerializedName("create_time")
    public String createTime;
}
