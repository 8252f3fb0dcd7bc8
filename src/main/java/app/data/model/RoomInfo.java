/*
 * Gson model of a room: owner id, avatar, name, gender as a string, female text, and a list of
 * PriceOption entries under rate_list.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RoomInfo {
    @SerializedName("userid")
    public String userId;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("room_name")
    public String roomName;

    @SerializedName("gender")
    public String gender;

    @SerializedName("supei")
    public String supei;

    @SerializedName("female_text")
    public String femaleText;

    @SerializedName("rate_list")
    public List<PriceOption> rateList;
}
