/*
 * Gson model for a room record with user and room ids, room name, grade and dateline, all as
 * strings.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;

public class RoomRecord {
    @SerializedName("userid")
    public String userId;
    @SerializedName("roomid")
    public String roomId;
    @SerializedName("room_name")
    public String roomName;
    @SerializedName("grade")
    public String grade;
    @SerializedName("dateline")
    public String dateline;
}
