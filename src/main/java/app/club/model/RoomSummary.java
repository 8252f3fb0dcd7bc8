/*
 * Gson model for a room list entry: image, name, subtitle, icons, headcount and target, plus NIM
 * unread count, last content and time.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomSummary {
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("image")
    public String image;
    @SerializedName("room_name")
    public String roomName;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("icons")
    public List<String> icons;
    @SerializedName("headcount")
    public String headcount;
    @SerializedName("target")
    public String target;
    /**
     * nimUnread and nimTime are primitives, so a missing key leaves them at 0.
     */
    @SerializedName("nimUnread")
    public int nimUnread;
    @SerializedName("nim_content")
    public String nimContent;
    @SerializedName("nim_time")
    public long nimTime;
}
