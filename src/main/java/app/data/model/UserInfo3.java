/*
 * Realm-persisted user record filled by Gson from a user JSON object and shown in multi-type lists
 * through getItemType. Most fields map one JSON key each; the constructor pre-creates four of the
 * six lists, while tags and tagsSift start null. delete removes the linked wealth and charm
 * objects and the tag objects before the record itself, because a deleted Realm object can no
 * longer be read. The record has no primary key, so each copy into Realm adds a row even for a
 * repeated userid.
 */
package app.data.model;

import app.data.realm.Deletable;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.UserProfile;
import com.dalretec.modellib.data.model.UserTag;

import io.realm.RealmList;
import io.realm.RealmObject;

public class UserInfo3 extends RealmObject implements Deletable,MultiItemEntity{



    @SerializedName("userid")
    public String userId;

    @SerializedName("username")
    public String userName;

    @SerializedName("nickname")
    public String nickName;

    @SerializedName("avatar")
    public String avatar;

    /**
     * gender and age arrive as JSON numbers; Gson leaves 0 when the key is missing.
     */
    @SerializedName("gender")
    public int gender;

    @SerializedName("age")
    public int age;

    @SerializedName("signtext")
    public String signText;

    @SerializedName("videoverify")
    public int videoVerify;

    /**
     * Filled from the JSON key isliveing.
     */
    @SerializedName("isliveing")
    public int liveStatus;

    /**
     * goldCoin, lastLogin, distance and updateTime are kept as text and not parsed here.
     */
    @SerializedName("goldcoin")
    public String goldCoin;

    @SerializedName("lastlogin")
    public String lastLogin;

    @SerializedName("distance")
    public String distance;

    @SerializedName("update_time")
    public String updateTime;

    /**
     * Filled from the key tuhao; delete removes this linked object from Realm along with the user.
     */
    @SerializedName("tuhao")
    public LevelInfo wealth;

    @SerializedName("charm")
    public LevelInfo charm;

    @SerializedName("vip")
    public int vip;

    /**
     * target and newTarget are independent strings from the keys target and new_target; neither is
     * derived from the other.
     */
    @SerializedName("target")
    public String target;

    /**
     * avatarVideo and avatarVideoPictures come from the keys avatar_video and
     * avatar_video_pictures and are held as plain strings.
     */
    @SerializedName("avatar_video_pictures")
    public String avatarVideoPictures;

    @SerializedName("avatar_video")
    public String avatarVideo;

    @SerializedName("video_rate_text")
    public String videoRateText;


    /**
     * Not created by the constructor, so it is null unless the JSON supplies tags; delete checks
     * for that.
     */
    @SerializedName("tags")
    public RealmList<IconInfo> tags;

    @SerializedName("nickname_color")
    public String nicknameColor;//昵称颜色

    @SerializedName("tags_top_right")
    public RealmList<IconInfo> tagsTopRight;

    /**
     * A list of plain strings, also left null by the constructor when the key is absent.
     */
    @SerializedName("tags_sift")
    public RealmList<String> tagsSift;

    @SerializedName("tags_name")
    public RealmList<IconInfo> tagsName;

    @SerializedName("city_online")
    public String cityOnline;//当前登录的地址

    /**
     * Holds UserTag objects, separate from the IconInfo-based tag lists above.
     */
    @SerializedName("user_tags")
    public RealmList<UserTag> userTags;

    @SerializedName("extend_attr")
    public String extendAttr;//扩展参数

    @SerializedName("city")
    public String city;

    @SerializedName("new_target")
    public String newTarget;

    @SerializedName("index_say_hello")
    public String indexSayHello;
    @SerializedName("online")
    public int online;//在线状态

    /**
     * Gson calls this no-arg constructor before copying keys in, so these four lists stay empty,
     * not null, when the JSON omits them; an explicit JSON null still replaces them.
     */
    public UserInfo3() {
        setTagsTopRight(new RealmList<IconInfo>());
        setTagsName(new RealmList<IconInfo>());
        setUserTags(new RealmList<UserTag>());
        setUserProfile(new RealmList<UserProfile>());
    }

    public String getNicknameColor() {
        return nicknameColor;
    }

    public void setNicknameColor(String nicknameColor) {
        this.nicknameColor = nicknameColor;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getSignText() {
        return signText;
    }

    public void setSignText(String signText) {
        this.signText = signText;
    }

    public int getVideoVerify() {
        return videoVerify;
    }

    public void setVideoVerify(int videoVerify) {
        this.videoVerify = videoVerify;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getGoldCoin() {
        return goldCoin;
    }

    public void setGoldCoin(String goldCoin) {
        this.goldCoin = goldCoin;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    public void setLastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public LevelInfo getWealth() {
        return wealth;
    }

    public void setWealth(LevelInfo wealth) {
        this.wealth = wealth;
    }

    public LevelInfo getCharm() {
        return charm;
    }

    public void setCharm(LevelInfo charm) {
        this.charm = charm;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setVideoRateText(String videoRateText) {
        this.videoRateText = videoRateText;
    }

    public RealmList<IconInfo> getTags() {
        return tags;
    }

    public void setTags(RealmList<IconInfo> tags) {
        this.tags = tags;
    }

    public String getCityOnline() {
        return cityOnline;
    }

    public void setCityOnline(String cityOnline) {
        this.cityOnline = cityOnline;
    }

    public RealmList<String> getTagsSift() {
        return tagsSift;
    }

    public void setTagsSift(RealmList<String> tagsSift) {
        this.tagsSift = tagsSift;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getExtendAttr() {
        return extendAttr;
    }

    public void setExtendAttr(String extendAttr) {
        this.extendAttr = extendAttr;
    }

    public RealmList<IconInfo> getTagsName(){
        return tagsName;
    }

    public void setTagsName(RealmList<IconInfo> tagsName){
        this.tagsName = tagsName;
    }

    public RealmList<UserProfile> getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(RealmList<UserProfile> userProfile) {
        this.userProfile = userProfile;
    }

    public RealmList<UserTag> getUserTags() {
        return userTags;
    }

    public void setUserTags(RealmList<UserTag> userTags) {
        this.userTags = userTags;
    }

    public String getNewTarget() {
        return newTarget;
    }

    public void setNewTarget(String newTarget) {
        this.newTarget = newTarget;
    }

    public RealmList<IconInfo> getTagsTopRight() {
        return tagsTopRight;
    }

    public void setTagsTopRight(RealmList<IconInfo> tagsTopRight) {
        this.tagsTopRight = tagsTopRight;
    }

    public String getIndexSayHello() {
        return indexSayHello;
    }

    public void setIndexSayHello(String indexSayHello) {
        this.indexSayHello = indexSayHello;
    }

    public String getAvatarVideoPictures() {
        return avatarVideoPictures;
    }

    public void setAvatarVideoPictures(String avatarVideoPictures) {
        this.avatarVideoPictures = avatarVideoPictures;
    }

    public String getAvatarVideo() {
        return avatarVideo;
    }

    public void setAvatarVideo(String avatarVideo) {
        this.avatarVideo = avatarVideo;
    }

    public String getVideoRateText() {
        return videoRateText;
    }

    public int getItemKind() {
        return itemKind;
    }

    public void setItemKind(int itemKind) {
        this.itemKind = itemKind;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int state) {
        this.online = state;
    }

    /**
     * Returns itemKind so the multi-item adapter can pick a layout; it is 0 until setItemKind is
     * called, since the constructor leaves it alone.
     */
    @Override
    public int getItemType() {
        return getItemKind();
    }

    /**
     * No SerializedName: Gson maps it from a key named itemKind if present, otherwise it keeps 0.
     */
    public int itemKind;

    /**
     * Declared below the accessors but initialised in the constructor like the other three lists.
     */
    @SerializedName("user_profile")
    public RealmList<UserProfile> userProfile;

    /**
     * Read from the key live; delete leaves this linked object in place.
     */
    @SerializedName("live")
    public LiveRoomInfo live;

    public LiveRoomInfo getLive() {
        return live;
    }

    public void setLive(LiveRoomInfo live) {
        this.live = live;
    }

    // 先删除关联的对象和列表，再删除自身
    @Override
    public void delete() {
        // Linked objects are removed first because once deleteFromRealm runs on this record its
        // getters throw and the links can no longer be reached; the method must run on a managed
        // instance inside a write transaction.
        if (getWealth() != null) {
            getWealth().deleteFromRealm();
        }

        if (getCharm() != null) {
            getCharm().deleteFromRealm();
        }

        // deleteAllFromRealm removes the IconInfo objects themselves, not just their links;
        // tagsTopRight, tagsName, userTags and userProfile are not touched, so their objects
        // remain.
        if (getTags() != null) {
            getTags().deleteAllFromRealm();
        }

        // Deleting the record last also drops its list links; after this line no accessor on the
        // instance may be used.
        deleteFromRealm();
    }


    public String getUserId() {
        return userId;
    }

    /**
     * The parameter id is stored in userId, which Gson fills from the userid key.
     */
    public void setUserId(String id) {
        this.userId = id;
    }
}
