/*
 * Summary of an anchor's room, used as an entry of RoomUser.recommend. It holds ids, nickname,
 * gender, avatar, cover, age, user number, play address and category. Every field is a string, so
 * even gender arrives as text, unlike the int gender in LiveMicUser.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

/**
 * 主播信息
 */
public class RoomSummary {

    /**
     * id comes from the upper-case "ID" key, separate from userId and roomId.
     */
    @SerializedName("ID")
    public String id;

    /**
     * 用户id
     */
    @SerializedName("userid")
    public String userId;

    /**
     * 房间id
     */
    @SerializedName("roomid")
    public String roomId;

    /**
     * 昵称
     */
    @SerializedName("nickname")
    public String nickname;

    /**
     * 性别
     */
    @SerializedName("gender")
    public String gender;

    /**
     * status is kept as raw text, and no values are checked here.
     */
    @SerializedName("status")
    public String status;

    /**
     * 用户头像
     */
    @SerializedName("avatar")
    public String avatar;

    /**
     * 视频封面
     */
    @SerializedName("cover")
    public String cover;

    /**
     * 显示年龄
     */
    @SerializedName("age")
    public String age;

    /**
     * 用户号
     */
    @SerializedName("usernum")
    public String userNum;

    /**
     * 播放地址
     */
    @SerializedName("playaddr")
    public String playAddr;

    /**
     * 直播间类型
     */
    @SerializedName("live_category")
    public String liveCategory;

}
