/*
 * Recommended user card parsed by Gson: link, avatar, name, address, price, status and avatar
 * video.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class RecommendUser {

    @SerializedName("url")
    public String url;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("address")
    public String address;

    /**
     * Kept as a string, so it can be shown as sent without parsing.
     */
    @SerializedName("price")
    public String price;

    @SerializedName("status")
    public String status;

    @SerializedName("avatar_video")
    public String avatarVideo;

}
