/*
 * Gson model of one linked user, used by RoomInfo.vipHostInfo. Every field, gender and the
 * statuses included, is a string.
 */
package app.live.room;

import com.google.gson.annotations.SerializedName;

public class LinkUser {

    @SerializedName("id")
    public String id;

    @SerializedName("userid")
    public String userId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("username")
    public String username;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("gender")
    public String gender;

    /**
     * connect_type, status, audio_status and ask_status arrive as strings, so compare them as
     * strings, not ints.
     */
    @SerializedName("connect_type")
    public String connectType;

    @SerializedName("status")
    public String status;

    @SerializedName("audio_status")
    public String audioStatus;

    @SerializedName("ask_status")
    public String askStatus;
}
