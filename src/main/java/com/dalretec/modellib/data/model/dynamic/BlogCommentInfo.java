package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.IconInfo;

import app.profile.BlogCommentInfoRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Accessor names are reused for unrelated fields. m() reads userId but m(String) writes avatar,
 * p() reads avatar but p(String) writes nickname, and v() reads nickname but v(String) writes
 * content.
 */
public class BlogCommentInfo extends RealmObject implements Serializable, BlogCommentInfoRealmProxyInterface {

    @SerializedName("userid")
    public String userId;
    @SerializedName("username")
    public String username;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("gender")
    public int gender;
    @SerializedName("age")
    public String age;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("replyto_id")
    public String replyToId;
    @SerializedName("blog_id")
    public String blogId;
    @SerializedName("content")
    public String content;
    @SerializedName("floor")
    public String floor;
    @SerializedName("dateline")
    public String dateline;
    /**
     * Both like fields are Strings, so parse them before counting or comparing.
     */
    @SerializedName("ispraises")
    public String isPraised; //是否点赞了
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


    @SerializedName("tuhao")
    public BlogLabelInfo tuhao;

    @SerializedName("charm")
    public BlogLabelInfo charm;

    /**
     * Not initialised, so it is null when "tags" is absent.
     */
    @SerializedName("tags")
    public RealmList<IconInfo> tags;

	@SerializedName("vip")
	public String vip;

    public BlogCommentInfo() {
    }

    /**
     * Q(String) writes vip while Q() returns tuhao; K() is the vip getter.
     */
    @Override
    public void Q(String vip) {
        this.vip = vip;
    }

    @Override
    public String K() {
        return this.vip;
    }

    @Override
    public String l4() {
        return this.blogId;
    }

    @Override
    public void F0(String blogId) {
        this.blogId = blogId;
    }

    @Override
    public String C4() {
        return this.praisesNum;
    }

    @Override
    public void t0(String praisesNum) {
        this.praisesNum = praisesNum;
    }

    @Override
    public String H5() {
        return this.replyToDateline;
    }

    @Override
    public void N1(String replyToDateline) {
        this.replyToDateline = replyToDateline;
    }

    @Override
    public String r3() {
        return this.replyToContent;
    }

    @Override
    public void K0(String replyToContent) {
        this.replyToContent = replyToContent;
    }

    @Override
    public String L1() {
        return this.replyToUserId;
    }

    /**
     * s1(String) writes replyToUserId; L1() is its getter.
     */
    @Override
    public void s1(String replyToUserId) {
        this.replyToUserId = replyToUserId;
    }

    @Override
    public String y1() {
        return replyToNickname;
    }

    @Override
    public void l2(String replyToNickname) {
        this.replyToNickname = replyToNickname;
    }

    @Override
    public String h2() {
        return replyToFloor;
    }

    @Override
    public void i2(String replyToFloor) {
        this.replyToFloor = replyToFloor;
    }

    @Override
    public String m() {
        return userId;
    }

    @Override
    public void i(String userId) {
        this.userId = userId;
    }

    @Override
    public String v() {
        return nickname;
    }

    @Override
    public void p(String nickname) {
        this.nickname = nickname;
    }

    /**
     * gender is an int while age is a String.
     */
    @Override
    public int H() {
        return gender;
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
    public String a2() {
        return replyToId;
    }

    @Override
    public void r0(String replyToId) {
        this.replyToId = replyToId;
    }

    @Override
    public String I() {
        return content;
    }

    @Override
    public void v(String content) {
        this.content = content;
    }

    /**
     * b(int) sets gender, while b(BlogLabelInfo) sets tuhao.
     */
    @Override
    public void b(int gender) {
        this.gender = gender;
    }

    @Override
    public String f4() {
        return floor;
    }

    @Override
    public void p2(String floor) {
        this.floor = floor;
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
    public String A3() {
        return dateline;
    }

    @Override
    public void T0(String dateline) {
        this.dateline = dateline;
    }

    @Override
    public String G5() {
        return isPraised;
    }

    @Override
    public void F1(String isPraised) {
        this.isPraised = isPraised;
    }

    @Override
    public String A() {
        return username;
    }

    @Override
    public void t(String username) {
        this.username = username;
    }

    /**
     * a(RealmList) and a(BlogLabelInfo) both take references, so a bare a(null) does not compile without
     * a cast. The raw RealmList parameter means element types are not checked.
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
}
