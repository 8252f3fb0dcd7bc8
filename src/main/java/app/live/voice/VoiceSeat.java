package app.live.voice;

import com.google.gson.annotations.SerializedName;

public class VoiceSeat {
    @SerializedName("voice_id")
    public String voiceId;

    @SerializedName("userid")
    public String userId;

    @SerializedName("channelid")
    public String channelId;

    @SerializedName("status")
    public int status;

    @SerializedName("userinfo")
    public VoiceUserInfo userInfo;

    /**
     * 位置索引
     */
    @SerializedName("location")
    public int location;

    /**
     * 用户直播ID
     */
    @SerializedName("live_userid")
    public String liveUserId;

    /**
     * 麦位音量
     */
    @SerializedName("speakVolume")
    public int speakVolume;

    /**
     * Only userId, status and avatar decide equality. voiceId, channelId, location, liveUserId and
     * speakVolume never change the result.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof VoiceSeat)) {
            return false;
        }
        VoiceSeat seat = (VoiceSeat) o;
        // A null userId on either seat skips the id check, so it matches any other seat's userId.
        if (userId != null && seat.userId != null && !userId.equals(seat.userId)) {
            return false;
        }
        if (seat.status != status) {
            return false;
        }
        // Once id and status agree, two seats that both lack userInfo are equal.
        if (seat.userInfo == null && userInfo == null) {
            return true;
        }
        if (seat.userInfo == null || userInfo == null) {
            return false;
        }

        if (seat.userInfo.avatar != null && seat.userInfo.avatar.equals(userInfo.avatar)) {
            return true;
        }
        // a missing avatar on either seat also counts as a match
        return userInfo.avatar == null || seat.userInfo.avatar == null;
    }
}
