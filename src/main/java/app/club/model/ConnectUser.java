/*
 * Gson model for a connected user with id, location, nickname, avatar and a connect_type string.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;

public class ConnectUser {
    @SerializedName("userid")
    public String userId;
    @SerializedName("location")
    public String location;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("connect_type")
    public String connectType;
}
