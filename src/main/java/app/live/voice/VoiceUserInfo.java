/*
 * Gson profile for a voice seat's user: avatar, nickname, and gender and age as strings.
 * VoiceSeat.equals compares the avatars.
 */
package app.live.voice;

import com.google.gson.annotations.SerializedName;

/**
 * 声音用户信息
 */
public class VoiceUserInfo {
    @SerializedName("avatar")
    public String avatar;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("gender")
    public String gender;

    @SerializedName("age")
    public String age;

}
