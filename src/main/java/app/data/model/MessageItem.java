/*
 * One message row parsed by Gson: the sender's basic info, a target page and an unread flag.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class MessageItem {
    @SerializedName("userinfo")
    public UserInfo2 userInfo;
    // 跳转到这个页面
    @SerializedName("target")
    public String target;

    @SerializedName("unChecked")
    public boolean unChecked;

    /**
     * Minimal user data nested in a message: id, nickname and avatar URL.
     */
    public static class UserInfo2 {
        @SerializedName("userid")
        public String userId;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
    }
}
