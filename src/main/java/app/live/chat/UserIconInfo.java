/*
 * Pairs a user id with one IconInfo; ChatUserInfo lists these for guards.
 */
package app.live.chat;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.IconInfo;

/**
 * 用户ICON 信息
 */
public class UserIconInfo {

    @SerializedName("userid")
    public String userId;

    @SerializedName("icon")
    public IconInfo icon;

}
