/*
 * Gson model of a user on a live room's speaker list, carrying ids, int media flags, statuses,
 * seat location and a MemberProfile. SpeakerInfo.buildSpeakerList skips entries whose uid is 0,
 * whose userId is empty or whose userInfo is null.
 */
package app.live.speaker;

import com.google.gson.annotations.SerializedName;

import app.live.MemberProfile;

public class LiveUserInfo {

    @SerializedName("id")
    public String id;

    @SerializedName("uid")
    public int uid;

    @SerializedName("userid")
    public String userId;

    @SerializedName("live_type")
    public String liveType;

    @SerializedName("isaudio")
    public int isAudio;

    @SerializedName("isvideo")
    public int isVideo;

    @SerializedName("ban_speak")
    public int banSpeak;

    /**
     * The JSON key is spelled vedio_status, and the annotation must keep that spelling for this
     * field to be filled.
     */
    @SerializedName("vedio_status")
    public String videoStatus;

    @SerializedName("audio_status")
    public String audioStatus;

    @SerializedName("status")
    public String status;

    @SerializedName("dicePoint")
    public int dicePoint;

    @SerializedName("userinfo")
    public MemberProfile userInfo;

    @SerializedName("location")
    public int location;

    @SerializedName("voice_id")
    public String voiceId;

    @SerializedName("avatar")
    public String avatar;

    /**
     * 关闭/开启用户发送视频
     */
    @SerializedName("videoMuted")
    public boolean videoMuted;
}
