/*
 * User id and avatar pair, used in LiveRoom's con_list.
 */
package app.live;

import com.google.gson.annotations.SerializedName;

/**
 * 用户头像
 */
public class UserAvatar {

    @SerializedName("userid")
    public String userId;

    @SerializedName("avatar")
    public String avatar;
}
