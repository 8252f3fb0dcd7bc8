/*
 * Room member record that combines a MemberProfile with room state: a speaking ban, a seat id, a
 * uid and an anchor flag.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

/**
 * 用户具体信息
 */
public class RoomMember{

    /**
     * 用户主要信息
     */
    @SerializedName("profile")
    public MemberProfile profile;

    /**
     * state and banSpeak are ints, so a missing key reads as 0.
     */
    @SerializedName("state")
    public int state;

    /**
     * 禁言状态
     */
    @SerializedName("ban_speak")
    public int banSpeak;

    /**
     * 麦位坐席id
     */
    @SerializedName("voice_id")
    public String voiceId;

    /**
     * uid is an int, kept apart from profile.userId, which is a string.
     */
    @SerializedName("uid")
    public int uid;

    /**
     * true代表主播
     */
    @SerializedName("isAnchor")
    public boolean isAnchor;
}
