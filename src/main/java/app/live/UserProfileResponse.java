/*
 * Gson envelope for a user profile: "data" holds a UserProfile2 with user number, nickname,
 * avatar, age, address, VIP level, tags, share info and a follow flag. gender and isFollow are
 * ints, so a missing key reads as 0.
 */
package app.live;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.live.LiveShareInfo;

import java.util.List;

public class UserProfileResponse {

    /**
     * Null when the response lacks a "data" key.
     */
    @SerializedName("data")
    public UserProfile2 data;

    /**
     * The class is static nested, so Gson can create it without an outer instance.
     */
    public static class UserProfile2 {

        /**
         * 用户号
         */
        @SerializedName("usernum")
        public String userNum;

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
         * xingguang is a float here, so the key must hold a number; RoomUserResponse reads the
         * same key as an AnchorInfo object.
         */
        @SerializedName("xingguang")
        public float xingguang;

        /**
         * 地址
         */
        @SerializedName("address")
        public String address;

        /**
         * timelong stays a string and is not parsed into a duration.
         */
        @SerializedName("timelong")
        public String timeLong;


        /**
         * username is a string, kept apart from userNum and nickname.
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
         * jifen is kept as a raw string.
         */
        @SerializedName("jifen")
        public String jifen;
    }



}
