package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.IconInfo;

import app.data.realm.Deletable;

import io.realm.RealmList;
import io.realm.RealmObject;
import app.profile.DynamicModelRealmProxyInterface;

import java.io.Serializable;

/**
 * Accessor names are overloaded across unrelated fields. m() reads userId, m(String) writes avatar
 * and m(int) writes isFollowed. p() reads avatar while p(String) writes nickname.
 */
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

    @SerializedName("video_time")
    public int videoTime;

    @SerializedName("video_rate_text")
    public String videoRateText;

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
     * views, flowers and comments are Strings while praises and shares are ints; parse the Strings
     * before arithmetic.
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
     * Not set in the constructor, so this and tags are null when their keys are absent.
     */
    @SerializedName("blog_comment")
    public RealmList<BlogCommentInfo> blogComment;

    @SerializedName("comments")
    public String comments; //评论数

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
        E(new RealmList<>());
        J(new RealmList<>());
        // false selects b(boolean), which sets pinned, not b(int) for gender.
        b(false);

    }

    /**
     * Only calls deleteFromRealm(), which is not declared in this class.
     */
    @Override
    public void delete() {
        deleteFromRealm();
    }

    @Override
    public String A5() {
        return blogId;
    }

    @Override
    public void D2(String blogId) {
        this.blogId = blogId;
    }

    @Override
    public String m() {
        return userId;
    }

    @Override
    public void i(String user_id) {
        this.userId = user_id;
    }

    @Override
    public String A() {
        return username;
    }

    @Override
    public void t(String username) {
        this.username = username;
    }

    @Override
    public String v() {
        return nickname;
    }

    @Override
    public void p(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public String p() {
        return avatar;
    }

    @Override
    public void m(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int H() {
        return gender;
    }

    /**
     * b is overloaded three ways: int sets gender, boolean sets pinned, BlogLabelInfo sets tuhao.
     */
    @Override
    public void b(int gender) {
        this.gender = gender;
    }

    @Override
    public String M() {
        return age;
    }

    @Override
    public void R(String age) {
        this.age = age;
    }

    @Override
    public String r() {
        return description;
    }

    @Override
    public void l(String description) {
        this.description = description;
    }

    @Override
    public boolean u3() {
        return isAdd;
    }

    @Override
    public void c(boolean isAdd) {
        this.isAdd = isAdd;
    }

    @Override
    public int h4() {
        return locked;
    }

    @Override
    public void O(int lev) {
        this.locked = lev;
    }

    @Override
    public RealmList r1() {
        return pictureList;
    }

    /**
     * E takes a raw RealmList, so nothing checks that the elements are Strings.
     */
    @Override
    public void E(RealmList pictures) {
        this.pictureList = pictures;
    }

    @Override
    public String J3() {
        return pictures;
    }

    @Override
    public void R2(String pictures) {
        this.pictures = pictures;
    }

    @Override
    public void k1(String last_time) {
        this.lastTime = last_time;
    }

    @Override
    public String P2() {
        return lastTime;
    }

    @Override
    public String X() {
        return city;
    }

    /**
     * F(String) sets city while F(int) sets videoTime.
     */
    @Override
    public void F(String city) {
        this.city = city;
    }

    @Override
    public String Q4() {
        return views;
    }

    @Override
    public void c3(String views) {
        this.views = views;
    }

    @Override
    public String v3() {
        return flowers;
    }

    @Override
    public void d3(String flowers) {
        this.flowers = flowers;
    }

    @Override
    public int v4() {
        return praised;
    }

    /**
     * y(int) writes praised and B(int) writes praises; the two field names differ by one letter.
     */
    @Override
    public void y(int praised) {
        this.praised = praised;
    }

    @Override
    public int Z4() {
        return praises;
    }

    @Override
    public void B(int praises) {
        this.praises = praises;
    }

    @Override
    public RealmList W1() {
        return blogComment;
    }

    /**
     * L(RealmList) writes blogComment, while L() returns tags; W1() reads the comments.
     */
    @Override
    public void L(RealmList blogCommentInfoList) {
        this.blogComment = blogCommentInfoList;
    }

    @Override
    public String P5() {
        return comments;
    }

    @Override
    public void s0(String comments) {
        this.comments = comments;
    }

    @Override
    public void b(boolean isTop) {
        this.pinned = isTop;
    }

    @Override
    public boolean W4() {
        return this.pinned;
    }

    @Override
    public void m(int isfollowed) {
        this.isFollowed = isfollowed;
    }

    @Override
    public int M0() {
        return this.isFollowed;
    }

    @Override
    public String b0() {
        return this.videoRateText;
    }

    @Override
    public void C(String videoRateText) {
        this.videoRateText = videoRateText;
    }

    @Override
    public int X1() {
        return videoTime;
    }

    @Override
    public void F(int videoTime) {
        this.videoTime = videoTime;
    }

    @Override
    public String Z1() {
        return videoUrl;
    }

    @Override
    public void h1(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public int Z2() {
        return shares;
    }

    @Override
    public void f0(int shares) {
        this.shares = shares;
    }

    /**
     * Q() returns tuhao, but Q(String) writes vip; K() reads vip.
     */
    @Override
    public BlogLabelInfo Q() {
        return tuhao;
    }

    @Override
    public BlogLabelInfo P() {
        return charm;
    }

    @Override
    public RealmList L() {
        return tags;
    }

    @Override
    public String K() {
        return vip;
    }

    /**
     * a(RealmList) and a(BlogLabelInfo) both accept references, so a(null) needs a cast to compile.
     */
    @Override
    public void a(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public void a(BlogLabelInfo charm) {
        this.charm = charm;
    }

    @Override
    public void b(BlogLabelInfo tuhao) {
        this.tuhao = tuhao;
    }

    @Override
    public void Q(String vip) {
        this.vip = vip;
    }

    @Override
    public void J(RealmList masterMap) {
        this.masterMap = masterMap;
    }

    @Override
    public RealmList O4() {
        return this.masterMap;
    }

    public String getBlogId() {
        return blogId;
    }

    public String getText() {
        return description;
    }

    public RealmList<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(RealmList<String> pictureList) {
        this.pictureList = pictureList;
    }

    public boolean isAddItem() {
        return isAdd;
    }

    public void setAddItem(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public String getVideoCover() {
        return videoCover;
    }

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
