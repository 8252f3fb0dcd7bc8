/*
 * Gson envelope for a room user's profile: the "data" key holds a RoomUser with profile fields,
 * tags, share info, a follow flag and a list of recommended RoomSummary rooms. gender and isFollow
 * are ints, so a missing key reads as 0.
 */
package app.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.live.AnchorInfo;
import com.dalretec.modellib.data.model.live.LiveShareInfo;

import java.util.List;

public class RoomUserResponse {

    /**
     * data is null when the response has no "data" key, so it needs a check before use.
     */
    @SerializedName("data")
    public RoomUser data;

    /**
     * The class is static nested, so Gson can build it without an outer RoomUserResponse instance.
     */
    public static class RoomUser{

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
         * xingguang is an AnchorInfo object here, unlike the float that UserProfileResponse reads
         * under the same key.
         */
        @SerializedName("xingguang")
        public AnchorInfo xingguang;

        /**
         * 地址
         */
        @SerializedName("address")
        public String address;


        /**
         * username is a string here, while MemberProfile reads it as an int.
         */
        @SerializedName("username")
        public String username;

        /**
         * VIP等级
         */
        @SerializedName("viplevel")
        public String vipLevel;

        /**
         * 小标签
         */
        @SerializedName("tags")
        public List<IconInfo> tags;

        /**
         * 分享内容
         */
        @SerializedName("share")
        public LiveShareInfo share;

        /**
         * 是否已经关注
         */
        @SerializedName("isfollow")
        public int isFollow;

        /**
         * 推荐主播列表
         */
        @SerializedName("recommend")
        public List<RoomSummary> recommend;

    }

}
