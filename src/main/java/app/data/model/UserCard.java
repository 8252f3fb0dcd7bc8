/*
 * Gson model of a user card in a list. The ids, nickname, avatar, gender, description, remark,
 * update time, texts and gold count all arrive as strings, and isoptimal is the only integer.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class UserCard {

    @SerializedName("userid")
    public String userId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("gender")
    public String gender;

    @SerializedName("description")
    public String description;

    @SerializedName("remark")
    public String remark;

    @SerializedName("updatetime")
    public String updateTime;

    @SerializedName("pactext")
    public String pacText;

    @SerializedName("isoptimal")
    public int isOptimal;

    @SerializedName("goldnum")
    public String goldNum;

}
