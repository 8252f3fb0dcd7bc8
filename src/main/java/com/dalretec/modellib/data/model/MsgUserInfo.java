/*
 * Plain Gson model, not stored in Realm, for the user shown with a message. Two factories build
 * it. fromUserInfo copies the profile fields and badge levels from a UserProfile2. fromSimpleUser
 * copies only the nickname, avatar and user id from a SpeakerInfo.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.model.UserProfile2;
import app.live.speaker.SpeakerInfo;

import java.io.Serializable;
import java.util.List;

public class MsgUserInfo implements Serializable {
    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("userid")
    public String userId;

    @SerializedName("vip")
    public int vip;

    @SerializedName("gender")
    public int gender;

    @SerializedName("wealth")
    public int wealth;

    /**
     * Neither factory fills icons, so it stays null unless set from JSON.
     */
    @SerializedName("icons")
    public List<String> icons;

    @SerializedName("charm_level")
    public int charmLevel;

    public static MsgUserInfo fromUserInfo(UserProfile2 userProfile) {
        MsgUserInfo msgUserInfo = new MsgUserInfo();
        msgUserInfo.gender = userProfile.getGender();
        msgUserInfo.nickname = userProfile.getNickname();
        msgUserInfo.avatar = userProfile.getAvatar();
        msgUserInfo.userId = userProfile.getUserId();
        msgUserInfo.vip = userProfile.getVip();

        // The wealth and charm levels are copied only when their badge objects exist; otherwise
        // both stay 0.
        if (userProfile.getWealthBadge() != null)
            msgUserInfo.wealth = userProfile.getWealthBadge().getLevel();
        if (userProfile.getCharm() != null)
            msgUserInfo.charmLevel = userProfile.getCharm().getLevel();

        return msgUserInfo;
    }

    /**
     * vip, gender, wealth and charmLevel stay 0, and icons stays null, since SpeakerInfo supplies
     * only these three fields.
     */
    public static MsgUserInfo fromSimpleUser(SpeakerInfo simpleUser) {
        MsgUserInfo msgUserInfo = new MsgUserInfo();
        msgUserInfo.nickname = simpleUser.nickname;
        msgUserInfo.avatar = simpleUser.avatar;
        msgUserInfo.userId = simpleUser.userId;

        return msgUserInfo;
    }

}
