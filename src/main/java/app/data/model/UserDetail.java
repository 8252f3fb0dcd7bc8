/*
 * Gson model of a user's profile detail. Unlike UserCard, userid and gender are integers here.
 * Age, gold coin count, dateline, last login and distance arrive as strings, and isfollowed is an
 * integer flag.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class UserDetail {
    @SerializedName("userid")
    public int userId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("gender")
    public int gender;

    @SerializedName("age")
    public String age;

    @SerializedName("signtext")
    public String signText;

    @SerializedName("goldcoin")
    public String goldCoin;

    @SerializedName("dateline")
    public String dateline;

    @SerializedName("lastlogin")
    public String lastLogin;

    @SerializedName("isfollowed")
    public int isFollowed;

    @SerializedName("distance")
    public String distance;

}
