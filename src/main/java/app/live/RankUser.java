/*
 * One ranking entry parsed by Gson, with user id, avatar, role name, nickname, a daily-rank
 * IconInfo and an AnchorInfo.
 */
package app.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.live.AnchorInfo;

/**
 * 排行榜
 */
public class RankUser {

    @SerializedName("userid")
    public String userId;

    /**
     * 头像
     */
    @SerializedName("avatar")
    public String avatar;

    /**
     * 角色名
     */
    @SerializedName("rolename")
    public String roleName;

    /**
     * 昵称
     */
    @SerializedName("nickname")
    public String nickname;

    /**
     * 日榜排名
     */
    @SerializedName("ranking_day")
    public IconInfo rankingDay;

    /**
     * Same AnchorInfo type that LiveRoom and LiveMicUser read from this key.
     */
    @SerializedName("xingguang")
    public AnchorInfo xingguang;
}
