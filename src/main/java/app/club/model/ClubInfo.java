/*
 * Gson model for a club's header read from snake_case keys, with ids, notice, image and creation
 * time all kept as strings.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;

/**
 * Club header data.
 */
public class ClubInfo {
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("userid")
    public String userId;
    @SerializedName("room_name")
    public String roomName;
    @SerializedName("level_info")
    public LevelInfo levelInfo;
    @SerializedName("notice")
    public String notice;
    @SerializedName("image")
    public String image;
    @SerializedName("create_time")
    public String createTime;
}
