/*
 * Gson model of the room owner in RoomInfo.ownerInfo. Gender is an int here, while LinkUser and
 * VoiceUserInfo keep gender as a string.
 */
package app.live.room;

import com.google.gson.annotations.SerializedName;

public class OwnerInfo {
    @SerializedName("userid")
    public String userId;

    @SerializedName("username")
    public String username;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("gender")
    public int gender;

    @SerializedName("age")
    public String age;

    @SerializedName("signtext")
    public String signText;
}
