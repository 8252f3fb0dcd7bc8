/*
 * Gson model of the share content for a room: image URL, title, room id and description.
 */
package app.live.room;

import com.google.gson.annotations.SerializedName;

public class RoomShareInfo {

    @SerializedName("img_url")
    public String imgUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("roomid")
    public String roomId;

    @SerializedName("descript")
    public String descript;
}
