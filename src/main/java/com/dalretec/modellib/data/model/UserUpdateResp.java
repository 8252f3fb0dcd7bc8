/*
 * Carries the result of a user update as Gson reads it: an optional red packet, two int flags and
 * an AppConfig under "sysinit". Redpacket nests its own string fields and a ButtonInfo under
 * "button". It is not a Realm object, and every field is a plain public value with no logic.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.model.AppConfig;

import java.io.Serializable;

public class UserUpdateResp implements Serializable {

    @SerializedName("redpacket")
    public Redpacket redpacket;

    /**
     * Both int fields stay 0 when their key is missing, so 0 and an absent key cannot be told
     * apart.
     */
    @SerializedName("setbind")
    public int setBind;

    @SerializedName("video_verify_tip")
    public int videoVerifyTip;

    @SerializedName("sysinit")
    public AppConfig sysInit;

    /**
     * The money is a String, so an amount such as "1.50" is kept as text.
     */
    public static class Redpacket implements Serializable {
        @SerializedName("redpacket_id")
        public String redpacketId;
        @SerializedName("money")
        public String money;
        @SerializedName("content")
        public String content;
        @SerializedName("button")
        public ButtonInfo button;
        @SerializedName("description")
        public String description;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("scene")
        public String scene;

    }
}
