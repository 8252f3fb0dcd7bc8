/*
 * Core profile of a room member, nested in RoomMember under "profile".
 */
package app.live;

import com.google.gson.annotations.SerializedName;

public class MemberProfile {

    @SerializedName("userid")
    public String userId;

    /**
     * username is an int here, unlike the string username elsewhere, so a non-numeric value makes
     * Gson fail to parse.
     */
    @SerializedName("username")
    public int username;

    /**
     * 昵称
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
     * xingguangValue is text, not an AnchorInfo object.
     */
    @SerializedName("xingguang_value")
    public String xingguangValue;
}
