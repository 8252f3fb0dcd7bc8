/*
 * Holds one comment on a blog post as Gson reads it and as a Realm object: the author, the text
 * with its floor and time, praise state, and the details of the comment it replies to in the
 * replyTo fields. Two BlogLabelInfo values, tuhao and charm, and a RealmList of IconInfo tags go
 * with it. Every field has a realmGet$/realmSet$ pair that only reads or writes it, and there is
 * no other logic.
 */
package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.IconInfo;

import app.profile.BlogCommentInfoRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Nothing here links blogId to a post object; the id string is the only connection to the post.
 */
public class BlogCommentInfo extends RealmObject implements Serializable, BlogCommentInfoRealmProxyInterface {

    @SerializedName("userid")
    public String userId;
    @SerializedName("username")
    public String username;
    @SerializedName("nickname")
    public String nickname;
    /**
     * An int, so a missing key leaves 0, while age next to it is a String and stays null.
     */
    @SerializedName("gender")
    public int gender;
    @SerializedName("age")
    public String age;
    @SerializedName("avatar")
    public String avatar;
    /**
     * The replyto fields carry the replied-to comment's id, text, author, floor and time beside
     * this comment; all stay null when the JSON omits them.
     */
    @SerializedName("replyto_id")
    public String replyToId;
    @SerializedName("blog_id")
    public String blogId;
    @SerializedName("content")
    public String content;
    /**
     * A String, so floor order is not numeric unless callers parse it.
     */
    @SerializedName("floor")
    public String floor;
    @SerializedName("dateline")
    public String dateline;
    /**
     * Kept as the JSON string, not a boolean.
     */
    @SerializedName("ispraises")
    public String isPraised; //是否点赞了
    /**
     * A String, so adding or removing a praise means parsing it first.
     */
    @SerializedName("praises_num")
    public String praisesNum; //点赞数
    @SerializedName("replyto_content")
    public String replyToContent;
    @SerializedName("replyto_userid")
    public String replyToUserId;
    @SerializedName("replyto_nickname")
    public String replyToNickname;
    @SerializedName("replyto_floor")
    public String replyToFloor;
    @SerializedName("replyto_dateline")
    public String replyToDateline;


    /**
     * A nested BlogLabelInfo, left null when the key is missing.
     */
    @SerializedName("tuhao")
    public BlogLabelInfo tuhao;

    @SerializedName("charm")
    public BlogLabelInfo charm;

    /**
     * Has no initializer, so it stays null when "tags" is missing, unlike the empty list
     * UserVideoEntity starts with.
     */
    @SerializedName("tags")
    public RealmList<IconInfo> tags;

	@SerializedName("vip")
	public String vip;

    /**
     * All fields start null, and gender starts 0.
     */
    public BlogCommentInfo() {
    }

    @Override
    public void realmSet$vip(String vip) {
        this.vip = vip;
    }

    @Override
    public String realmGet$vip() {
        return this.vip;
    }

    @Override
    public String realmGet$blogId() {
        return this.blogId;
    }

    @Override
    public void realmSet$blogId(String blogId) {
        this.blogId = blogId;
    }

    @Override
    public String realmGet$praisesNum() {
        return this.praisesNum;
    }

    @Override
    public void realmSet$praisesNum(String praisesNum) {
        this.praisesNum = praisesNum;
    }

    @Override
    public String realmGet$replyToDateline() {
        return this.replyToDateline;
    }

    @Override
    public void realmSet$replyToDateline(String replyToDateline) {
        this.replyToDateline = replyToDateline;
    }

    @Override
    public String realmGet$replyToContent() {
        return this.replyToContent;
    }

    @Override
    public void realmSet$replyToContent(String replyToContent) {
        this.replyToContent = replyToContent;
    }

    @Override
    public String realmGet$replyToUserId() {
        return this.replyToUserId;
    }

    @Override
    public void realmSet$replyToUserId(String replyToUserId) {
        this.replyToUserId = replyToUserId;
    }

    @Override
    public String realmGet$replyToNickname() {
        return replyToNickname;
    }

    @Override
    public void realmSet$replyToNickname(String replyToNickname) {
        this.replyToNickname = replyToNickname;
    }

    @Override
    public String realmGet$replyToFloor() {
        return replyToFloor;
    }

    @Override
    public void realmSet$replyToFloor(String replyToFloor) {
        this.replyToFloor = replyToFloor;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Its matching setter, realmSet$gender, is further down and not next to it.
     */
    @Override
    public int realmGet$gender() {
        return gender;
    }


    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String realmGet$replyToId() {
        return replyToId;
    }

    @Override
    public void realmSet$replyToId(String replyToId) {
        this.replyToId = replyToId;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$gender(int gender) {
        this.gender = gender;
    }

    @Override
    public String realmGet$floor() {
        return floor;
    }

    @Override
    public void realmSet$floor(String floor) {
        this.floor = floor;
    }

    @Override
    public String realmGet$age() {
        return age;
    }

    @Override
    public void realmSet$age(String age) {
        this.age = age;
    }

    @Override
    public String realmGet$dateline() {
        return dateline;
    }

    @Override
    public void realmSet$dateline(String dateline) {
        this.dateline = dateline;
    }

    @Override
    public String realmGet$isPraised() {
        return isPraised;
    }

    @Override
    public void realmSet$isPraised(String isPraised) {
        this.isPraised = isPraised;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    /**
     * The raw RealmList parameter means element types are not checked.
     */
    @Override
    public void realmSet$tags(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public void realmSet$charm(BlogLabelInfo charm) {
        this.charm = charm;
    }

    @Override
    public void realmSet$tuhao(BlogLabelInfo tuhao) {
        this.tuhao = tuhao;
    }

    @Override
    public BlogLabelInfo realmGet$tuhao() {
        return tuhao;
    }

    @Override
    public BlogLabelInfo realmGet$charm() {
        return charm;
    }

    /**
     * Returns the list as a raw RealmList, so callers get no element type and must cast to
     * IconInfo themselves.
     */
    @Override
    public RealmList realmGet$tags() {
        return tags;
    }
}
