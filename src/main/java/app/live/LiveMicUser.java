/*
 * One occupant of a mic seat in a live room, parsed by Gson. It carries the seat id, profile
 * fields, received gift gold, tags, and two RankLevel objects from "tuhao" and "charm". gender and
 * isConnection are ints, so a missing key reads as 0, while age and giftGold stay strings.
 */
package app.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.live.AnchorInfo;

import java.util.List;

public class LiveMicUser {

    /**
     * 连麦坑的位置
     */
    @SerializedName("voice_id")
    public String voiceId;

    /**
     * 用户ID
     */
    @SerializedName("userid")
    public String userId;

    /**
     * 用户名
     */
    @SerializedName("nickname")
    public String nickname;

    /**
     * 头像
     */
    @SerializedName("avatar")
    public String avatar;

    /**
     * 性别
     */
    @SerializedName("gender")
    public int gender;


    /**
     * 年龄
     */
    @SerializedName("age")
    public String age;

    /**
     * xingguang is an AnchorInfo object here, the same type LiveRoom and RankUser read for this
     * key.
     */
    @SerializedName("xingguang")
    public AnchorInfo xingguang;


    /**
     * gift gold received
     */
    @SerializedName("giftgold")
    public String giftGold;

    /**
     * 小标签
     */
    @SerializedName("tags")
    public List<IconInfo> tags;

    /**
     * 排名等级内容
     */
    @SerializedName("tuhao")
    public RankLevel tuhao;

    /**
     * 排名等级魅力
     */
    @SerializedName("charm")
    public RankLevel charm;

    /**
     * 麦位连麦状态
     */
    @SerializedName("isconnection")
    public int isConnection;
}
