/*
 * Describes one user's video entry as Gson reads it: ids, review status and remark, old and new
 * icon URLs, a follow flag, tags and nested user info. It is a plain Serializable class, not a
 * Realm object, although tags is a RealmList.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.model.UserInfo3;

import io.realm.RealmList;

import java.io.Serializable;

/**
 * 认证信息
 */
public class UserVideoEntity implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("userid")
    public String userId;
    @SerializedName("gender")
    public String gender;
    @SerializedName("dateline")
    public String dateline;
    @SerializedName("last_iconurl")
    public String lastIconUrl;
    @SerializedName("new_iconurl")
    public String newIconUrl;
    @SerializedName("video_pictures")
    public String videoPictures;
    @SerializedName("status")
    public String status;
    @SerializedName("remark")
    public String remark;
    @SerializedName("operator")
    public String operator;
    @SerializedName("review_time")
    public String reviewTime;
    /**
     * An int, so a missing key leaves 0.
     */
    @SerializedName("isfollowed")
    public int isFollowed;
    @SerializedName("video_rate_text")
    public String videoRateText;
    /**
     * Starting as an empty RealmList means a missing "tag" key leaves an empty list rather than
     * null, though an explicit JSON null still replaces it.
     */
    @SerializedName("tag")
    public RealmList<IconInfo> tags = new RealmList<>();
    @SerializedName("userinfo")
    public UserInfo3 userInfo;
    @SerializedName("online_tags")
    public IconInfo onlineTags;


}
