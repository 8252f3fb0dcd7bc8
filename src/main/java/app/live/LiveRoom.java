/*
 * A live room entry parsed by Gson. It holds ids, owner fields, the play URL, city, icon strings,
 * a con_list of UserAvatar entries and two cover fields from "pic" and "cover". Every field is a
 * string, list or object, so a missing key leaves it null.
 */
package app.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.live.AnchorInfo;

import java.util.List;

public class LiveRoom {

    /**
     * id comes from the upper-case "ID" key and is kept apart from roomId and userId.
     */
    @SerializedName("ID")
    public String id;

    /**
     * 房间号码
     */
    @SerializedName("roomid")
    public String roomId;

    /**
     * username is read separately from nickname and userNum, and all three are strings.
     */
    @SerializedName("username")
    public String username;

    /**
     * 用户id
     */
    @SerializedName("userid")
    public String userId;

    /**
     * nickname
     */
    @SerializedName("nickname")
    public String nickname;

    /**
     * 用户对应的消息ID
     */
    @SerializedName("msgroomid")
    public String msgRoomId;

    /**
     * 房间名
     */
    @SerializedName("roomname")
    public String roomName;

    /**
     * 直播间播放地址
     */
    @SerializedName("playurl")
    public String playUrl;

    /**
     * 头像地址
     */
    @SerializedName("avatar")
    public String avatar;

    /**
     * 地区地址
     */
    @SerializedName("city")
    public String city;

    /**
     * 标签列表
     */
    @SerializedName("right_icons")
    public List<String> rightIcons;

    /**
     * 用户头像，连麦列表
     */
    @SerializedName("con_list")
    public List<UserAvatar> conList;

    /**
     * 封面
     */
    @SerializedName("pic")
    public String pic;

    /**
     * 封面
     */
    @SerializedName("cover")
    public String cover;

    /**
     * AnchorInfo object under "xingguang", the same type LiveMicUser and RankUser use.
     */
    @SerializedName("xingguang")
    public AnchorInfo xingguang;

    /**
     * 用户号
     */
    @SerializedName("usernum")
    public String userNum;

    /**
     * 直播间类型
     */
    @SerializedName("live_category")
    public String liveCategory;


    /**
     * 房间目标
     */
    @SerializedName("target")
    public String target;
}
