/*
 * Holds the data for a VIP purchase screen as Gson reads it: a user summary under "userinfo" and a
 * list of VipTab entries under "tab_list". UserinfoBean nests a VipIconBean, which gives an image
 * URL string with a width and height read from the short keys "w" and "h". None of these types is
 * a Realm object, and the only methods are the icon's plain getters and setters.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.model.VipTab;

import java.io.Serializable;
import java.util.List;

public class VipBuyNoInfo implements Serializable {

    @SerializedName("userinfo")
    public UserinfoBean userInfo;
    /**
     * Left null, not empty, when "tab_list" is missing.
     */
    @SerializedName("tab_list")
    public List<VipTab> tabList;

    public static class UserinfoBean implements Serializable {

        @SerializedName("userid")
        public String userId;
        @SerializedName("username")
        public String username;
        @SerializedName("avatar")
        public String avatar;
        @SerializedName("nickname")
        public String nickname;
        @SerializedName("sub_title")
        public String subTitle;
        /**
         * A String, not a boolean, so the JSON text is kept as it comes.
         */
        @SerializedName("is_vip")
        public String isVip;
        @SerializedName("vip_icon")
        public VipIconBean vipIcon;
    }

    /**
     * The getters and setters only read or write the fields; width and height stay 0 when "w" or
     * "h" is missing.
     */
    public static class VipIconBean implements Serializable {
        @SerializedName("image")
        public String image;
        @SerializedName("w")
        public int width;
        @SerializedName("h")
        public int height;

        public int getHeight() {
            return height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getWidth() {

            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

    }

}
