/*
 * Gson model of a chat participant's profile: identity, counters kept as strings, int flags and
 * icon lists, including guard entries that pair a user id with an IconInfo.
 */
package app.live.chat;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.IconInfo;

import java.util.List;

public class ChatUserInfo {

    @SerializedName("userid")
    public String userId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("gender")
    public int gender;

    @SerializedName("wealth")
    public String wealth;

    @SerializedName("charm")
    public String charm;

    @SerializedName("vip")
    public String vip;

    @SerializedName("top")
    public int top;

    @SerializedName("target")
    public String target;

    @SerializedName("delete_disabled")
    public int deleteDisabled;

    @SerializedName("room_nickname_color")
    public String roomNicknameColor;

    /**
     * Plain strings here, while newIcons carries full IconInfo objects; the two lists come from
     * separate keys.
     */
    @SerializedName("icons")
    public List<String> icons;

    @SerializedName("new_icons")
    public List<IconInfo> newIcons;

    // 守护列表
    @SerializedName("guardme_detail")
    public List<UserIconInfo> guardmeDetail;
}
