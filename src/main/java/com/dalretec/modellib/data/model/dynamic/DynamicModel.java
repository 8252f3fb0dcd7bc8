/*
 * Holds one feed post as Gson reads it and as a Realm object: author, text, optional video and
 * pictures, counters, comments, tags and two BlogLabelInfo labels. The constructor sets the two
 * string lists and pinned before Gson or any caller fills them. delete() removes the object from
 * its Realm. Most fields have a realmGet$/realmSet$ pair that only reads or writes them, and the
 * plain getters and setters at the end touch the same fields directly.
 */
package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.IconInfo;

import app.data.realm.Deletable;

import io.realm.RealmList;
import io.realm.RealmObject;
import app.profile.DynamicModelRealmProxyInterface;

import java.io.Serializable;

public class DynamicModel extends RealmObject implements Deletable, Serializable, DynamicModelRealmProxyInterface {

    @SerializedName("blogid")
    public String blogId;

    @SerializedName("userid")
    public String userId;

    @SerializedName("username")
    public String username;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("video_url")
    public String videoUrl;

    @SerializedName("video_cover")
    public String videoCover;

    /**
     * An int, so it reads 0 when the key is missing.
     */
    @SerializedName("video_time")
    public int videoTime;

    @SerializedName("video_rate_text")
    public String videoRateText;

    /**
     * Kept separate from pictureList, which is read from "picturelist"; nothing here fills one
     * from the other.
     */
    @SerializedName("pictures")
    public String pictures;

    @SerializedName("gender")
    public int gender;

    @SerializedName("age")
    public String age;

    @SerializedName("description") //内容
    public String description;

    @SerializedName("locked")
    public int locked;

    /**
     * The JSON key is "isAdd" itself, and isAddItem and setAddItem read and write the same field.
     */
    @SerializedName("isAdd")
    public boolean isAdd;

    @SerializedName("picturelist")
    public RealmList<String> pictureList;

    public boolean pinned; //是否固定的动态

    @SerializedName("lasttime")
    public String lastTime;

    @SerializedName("city")
    public String city; //动态时发布时的城市

    /**
     * views, flowers and comments are Strings, while praises and shares are ints, so these
     * counters are handled in two different ways.
     */
    @SerializedName("views")
    public String views;//浏览

    @SerializedName("flowers")
    public String flowers; //收到花花的数量

    @SerializedName("praised")
    public int praised; //点赞

    @SerializedName("praises")
    public int praises;     //点赞('点赞数')

    @SerializedName("shares")
    public int shares;

    @SerializedName("isfollowed")
    public int isFollowed;

    /**
     * Has no initializer, so it stays null when "blog_comment" is missing, unlike pictureList and
     * masterMap.
     */
    @SerializedName("blog_comment")
    public RealmList<BlogCommentInfo> blogComment;

    @SerializedName("comments")
    public String comments; //评论数

    /**
     * Also null when the key is missing, since the constructor does not set it.
     */
    @SerializedName("tags")
    public RealmList<IconInfo> tags;

    @SerializedName("master_map")
    public RealmList<String> masterMap;

    @SerializedName("tuhao")
    public BlogLabelInfo tuhao;

    @SerializedName("charm")
    public BlogLabelInfo charm;

	@SerializedName("vip")
	public String vip;

    /**
     * Starts pictureList and masterMap as empty RealmList instances and pinned as false. A JSON null for
     * "picturelist" or "master_map" still replaces the empty value.
     */
    public DynamicModel() {
        // Going through realmSet$ means a subclass that overrides these accessors also receives
        // the starting values.
        realmSet$pictureList(new RealmList<>());
        realmSet$masterMap(new RealmList<>());
        realmSet$pinned(false);

    }

    /**
     * Only calls deleteFromRealm(), which is not declared in this class.
     */
    @Override
    public void delete() {
        // RealmObject.deleteFromRealm needs a managed object in an open write transaction; on an
        // unmanaged instance, such as one fresh from Gson, it throws.
        deleteFromRealm();
    }

    @Override
    public String realmGet$blogId() {
        return blogId;
    }

    @Override
    public void realmSet$blogId(String blogId) {
        this.blogId = blogId;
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
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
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
    public int realmGet$gender() {
        return gender;
    }

    @Override
    public void realmSet$gender(int gender) {
        this.gender = gender;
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
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public boolean realmGet$isAdd() {
        return isAdd;
    }

    @Override
    public void realmSet$isAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    @Override
    public int realmGet$locked() {
        return locked;
    }

    @Override
    public void realmSet$locked(int locked) {
        this.locked = locked;
    }

    /**
     * The raw return type gives callers no element type; getPictureList returns the same list
     * typed as RealmList<String>.
     */
    @Override
    public RealmList realmGet$pictureList() {
        return pictureList;
    }

    /**
     * E takes a raw RealmList, so nothing checks that the elements are Strings.
     */
    @Override
    public void realmSet$pictureList(RealmList pictureList) {
        this.pictureList = pictureList;
    }

    @Override
    public String realmGet$pictures() {
        return pictures;
    }

    @Override
    public void realmSet$pictures(String pictures) {
        this.pictures = pictures;
    }

    @Override
    public void realmSet$lastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public String realmGet$lastTime() {
        return lastTime;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public String realmGet$views() {
        return views;
    }

    @Override
    public void realmSet$views(String views) {
        this.views = views;
    }

    @Override
    public String realmGet$flowers() {
        return flowers;
    }

    @Override
    public void realmSet$flowers(String flowers) {
        this.flowers = flowers;
    }

    @Override
    public int realmGet$praised() {
        return praised;
    }

    /**
     * The praised and praises field names differ by one letter.
     */
    @Override
    public void realmSet$praised(int praised) {
        this.praised = praised;
    }

    @Override
    public int realmGet$praises() {
        return praises;
    }

    @Override
    public void realmSet$praises(int praises) {
        this.praises = praises;
    }

    @Override
    public RealmList realmGet$blogComment() {
        return blogComment;
    }

    /**
     * The parameter name blogCommentInfoList differs from the field, but it is stored into
     * blogComment.
     */
    @Override
    public void realmSet$blogComment(RealmList blogCommentInfoList) {
        this.blogComment = blogCommentInfoList;
    }

    @Override
    public String realmGet$comments() {
        return comments;
    }

    @Override
    public void realmSet$comments(String comments) {
        this.comments = comments;
    }

    @Override
    public void realmSet$pinned(boolean pinned) {
        this.pinned = pinned;
    }

    @Override
    public boolean realmGet$pinned() {
        return this.pinned;
    }

    /**
     * The lowercase parameter isfollowed is stored into the camel-case field isFollowed.
     */
    @Override
    public void realmSet$isFollowed(int isfollowed) {
        this.isFollowed = isfollowed;
    }

    @Override
    public int realmGet$isFollowed() {
        return this.isFollowed;
    }

    @Override
    public String realmGet$videoRateText() {
        return this.videoRateText;
    }

    @Override
    public void realmSet$videoRateText(String videoRateText) {
        this.videoRateText = videoRateText;
    }

    @Override
    public int realmGet$videoTime() {
        return videoTime;
    }

    @Override
    public void realmSet$videoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    @Override
    public String realmGet$videoUrl() {
        return videoUrl;
    }

    @Override
    public void realmSet$videoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int realmGet$shares() {
        return shares;
    }

    @Override
    public void realmSet$shares(int shares) {
        this.shares = shares;
    }

    @Override
    public BlogLabelInfo realmGet$tuhao() {
        return tuhao;
    }

    @Override
    public BlogLabelInfo realmGet$charm() {
        return charm;
    }

    @Override
    public RealmList realmGet$tags() {
        return tags;
    }

    @Override
    public String realmGet$vip() {
        return vip;
    }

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
    public void realmSet$vip(String vip) {
        this.vip = vip;
    }

    @Override
    public void realmSet$masterMap(RealmList masterMap) {
        this.masterMap = masterMap;
    }

    @Override
    public RealmList realmGet$masterMap() {
        return this.masterMap;
    }

    public String getBlogId() {
        return blogId;
    }

    /**
     * Returns description, the text of the post, under another name.
     */
    public String getText() {
        return description;
    }

    public RealmList<String> getPictureList() {
        return pictureList;
    }

    /**
     * Writes the field directly, skipping realmSet$pictureList; passing null makes getPictureList
     * return null.
     */
    public void setPictureList(RealmList<String> pictureList) {
        this.pictureList = pictureList;
    }

    public boolean isAddItem() {
        return isAdd;
    }

    public void setAddItem(boolean isAdd) {
        this.isAdd = isAdd;
    }

    /**
     * The only accessor for videoCover; it has no realmGet$/realmSet$ pair here.
     */
    public String getVideoCover() {
        return videoCover;
    }

    /**
     * These three setters write the fields directly, so an override of the matching realmSet$
     * method is not called.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
