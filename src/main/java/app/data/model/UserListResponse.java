/*
 * Gson wrapper that pairs one UserCard under userinfo with a list of UserCard entries under list.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserListResponse {

    @SerializedName("userinfo")
    public UserCard userInfo;

    @SerializedName("list")
    public List<UserCard> list;
}
