/*
 * Holds a full user profile as one Realm row keyed by uid, filled by Gson and linking many child
 * objects: level infos, a guardian, guard stats, badge and icon lists, an album holder, a blog
 * section and more. Most stored fields have a realmGet$/realmSet$ pair that a managed proxy can
 * override. The plain get* methods at the end return fields under display names. The constructor
 * sets uid to 1 and gives seven lists empty values, and delete walks a fixed set of links,
 * removing each child before the profile row.
 */
package app.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.UserTag;

import app.dynamic.DynamicSection;
import app.data.realm.Deletable;
import app.profile.UserProfile2RealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

/**
 * Realm-stored user profile filled by Gson from the keys in each SerializedName.
 */
public class UserProfile2 extends RealmObject implements Deletable, UserProfile2RealmProxyInterface {
    /**
     * Primary key. With no SerializedName, Gson matches it by the name uid. The constructor sets
     * it to TypeFlags.TYPE_ONE, so an instance whose JSON omits uid carries key 1.
     */
    @PrimaryKey
    @Expose
    public int uid;
    @SerializedName("userid")
    public String userId;
    @SerializedName("username")
    public String username;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("birthday")
    public String birthday;
    /**
     * age, gender and the other int fields become 0 when their key is missing, so a missing value
     * can't be told apart from a zero that was sent.
     */
    @SerializedName("age")
    public int age;
    @SerializedName("gender")
    public int gender;
    @SerializedName("city")
    public String city;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("setinfo")
    public int setInfo;
    @SerializedName("online")
    public int online;
    @SerializedName("signtext")
    public String signText;
    @SerializedName("status")
    public int status;
    @SerializedName("avatar_video")
    public String avatarVideo;
    @SerializedName("avatar_video_pictures")
    public String avatarVideoPictures;
    @SerializedName("avatar_l")
    public String avatarLarge;
    /**
     * The JSON key tuhao fills wealthBadge, which getWealthBadge returns. delete removes this
     * LevelInfo row, as it does charm.
     */
    @SerializedName("tuhao")
    public LevelInfo wealthBadge;
    @SerializedName("charm")
    public LevelInfo charm;
    @SerializedName("vip")
    public int vip;
    @SerializedName("video_verified")
    public int videoVerified;
    @SerializedName("constellation")
    public String constellation;
    @SerializedName("video_rate")
    public int videoRate;
    @SerializedName("video_rate_text")
    public String videoRateText;
    @SerializedName("audio_rate")
    public int audioRate;
    @SerializedName("audio_rate_text")
    public String audioRateText;
    @SerializedName("chat_rate_text")
    public String chatRateText;
    @SerializedName("isfollowed")
    public int isFollowed;
    @SerializedName("gift_num")
    public int giftNum;
    /**
     * Each key string is matched exactly as written, so the annotation text has to track the
     * server reply even where it differs from the field name.
     */
    @SerializedName("is_real_verifty")
    public int isRealVerified;
    @SerializedName("lastlogin")
    public String lastLogin;
    /**
     * is_pay and distance, like the WeChat fields below, are kept as the text that was sent, with
     * no parsing on read.
     */
    @SerializedName("is_pay")
    public String isPay;
    @SerializedName("distance")
    public String distance;
    @SerializedName("index_say_hello")
    public String indexSayHello;
    @SerializedName("we_chat_status")
    public String weChatStatus;

    @SerializedName("we_chat")
    public String weChat;

    /**
     * TagGroup from verify_detail, returned by getVerifyDetail. delete does not remove it.
     */
    @SerializedName("verify_detail")
    public TagGroup verifyDetail;
    /**
     * tags, tagsName and topRightTags all hold IconInfo rows. getVerifyIcons returns tags and
     * getIcons returns tagsName, and delete removes entries only from tags among these three.
     */
    @SerializedName("tags")
    public RealmList<IconInfo> tags;
    @SerializedName("tags_name")
    public RealmList<IconInfo> tagsName;
    @SerializedName("tags_top_right")
    public RealmList<IconInfo> topRightTags;
    //用户个人标签
    @SerializedName("user_tags")
    public RealmList<UserTag> userTags;
    /**
     * Guardian2 has its own delete, which also removes its icon, so the profile calls that instead
     * of deleteFromRealm.
     */
    @SerializedName("guardian")
    public Guardian2 guardian;
    /**
     * A Thumbnail kept apart from guardian.icon. delete does not remove it.
     */
    @SerializedName("guardian_icon_url")
    public Thumbnail guardianIconUrl;
    /**
     * GuardInfo row removed directly with deleteFromRealm in delete.
     */
    @SerializedName("guardstat")
    public GuardInfo guardStat;
    @SerializedName("tags_vips")
    public RealmList<IconInfo> tagsVips;
    /**
     * Read as 0 when the key is missing. getBlacklisted and setBlacklisted use this field.
     */
    @SerializedName("blocked")
    public int blocked;
    /**
     * Key-value entries returned by getInfoList. The constructor does not seed this list.
     */
    @SerializedName(value = "profile")
    public RealmList<KeyValueItem> profile;
    /*动态*/
    @SerializedName(value = "blog")
    public DynamicSection blog;
    @SerializedName("vip_tag")
    public RealmList<IconInfo> vipTag;
    @SerializedName("call_tags")
    public RealmList<IconInfo> callTags;
    @SerializedName("video_verify_tip")
    public int videoVerifyTip;
    @SerializedName("management")
    public AdminStatus management;
    /**
     * LiveRoomInfo under the key live. delete does not remove it.
     */
    @SerializedName("live")
    public LiveRoomInfo live;
    @SerializedName("extension")
    public PersonalProfile extension;

    /**
     * The instanceof check runs only for a proxy subclass. An instance made with plain new holds
     * its values in the fields.
     */
    public UserProfile2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Sets the primary key to TYPE_ONE, which is 1. It is written through realmSet$uid so that
        // a proxy stores it too.
        realmSet$uid(TypeFlags.TYPE_ONE);
        // Each list is set through its realmSet$ accessor to a new, empty, unmanaged RealmList, so
        // a list the JSON omitted reads as size 0 rather than null. growing and profile are not
        // seeded this way and stay null when absent.
        realmSet$tags(new RealmList<>());
        realmSet$tagsName(new RealmList<>());
        realmSet$tagsVips((new RealmList<>()));
        realmSet$vipTag((new RealmList<>()));
        realmSet$topRightTags((new RealmList<>()));
        realmSet$callTags((new RealmList<>()));
        realmSet$userTags(new RealmList<>());
    }

    @Override
    public Thumbnail realmGet$guardianIconUrl() {
        return guardianIconUrl;
    }

    @Override
    public void realmSet$guardianIconUrl(Thumbnail guardianIconUrl) {
        this.guardianIconUrl = guardianIconUrl;
    }

    @Override
    public int realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(int uid) {
        this.uid = uid;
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
    public String realmGet$birthday() {
        return birthday;
    }

    @Override
    public void realmSet$birthday(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public int realmGet$age() {
        return age;
    }

    @Override
    public void realmSet$age(int age) {
        this.age = age;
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
    public String realmGet$city() {
        return city;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int realmGet$setInfo() {
        return setInfo;
    }

    @Override
    public void realmSet$setInfo(int setInfo) {
        this.setInfo = setInfo;
    }

    @Override
    public int realmGet$online() {
        return online;
    }

    @Override
    public void realmSet$online(int online) {
        this.online = online;
    }

    @Override
    public int realmGet$isRealVerified() {
        return isRealVerified;
    }

    @Override
    public void realmSet$isRealVerified(int isRealVerified) {
        this.isRealVerified = isRealVerified;
    }

    @Override
    public void realmSet$vip(int vip) {
        this.vip = vip;
    }

    @Override
    public void realmSet$videoVerified(int videoVerified) {
        this.videoVerified = videoVerified;
    }

    @Override
    public int realmGet$videoRate() {
        return videoRate;
    }

    @Override
    public void realmSet$videoRate(int videoRate) {
        this.videoRate = videoRate;
    }

    @Override
    public String realmGet$videoRateText() {
        return videoRateText;
    }

    @Override
    public void realmSet$videoRateText(String videoRateText) {
        this.videoRateText = videoRateText;
    }

    @Override
    public int realmGet$audioRate() {
        return audioRate;
    }

    @Override
    public void realmSet$audioRate(int audioRate) {
        this.audioRate = audioRate;
    }

    @Override
    public String realmGet$audioRateText() {
        return audioRateText;
    }

    @Override
    public void realmSet$audioRateText(String audioRateText) {
        this.audioRateText = audioRateText;
    }

    @Override
    public String realmGet$chatRateText() {
        return chatRateText;
    }

    @Override
    public void realmSet$chatRateText(String chatRateText) {
        this.chatRateText = chatRateText;
    }

    @Override
    public int realmGet$isFollowed() {
        return isFollowed;
    }

    @Override
    public void realmSet$isFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    @Override
    public int realmGet$giftNum() {
        return giftNum;
    }

    @Override
    public void realmSet$giftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    @Override
    public String realmGet$lastLogin() {
        return lastLogin;
    }

    @Override
    public void realmSet$lastLogin(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    @Override
    public String realmGet$isPay() {
        return isPay;
    }

    @Override
    public void realmSet$isPay(String isPay) {
        this.isPay = isPay;
    }

    @Override
    public String realmGet$distance() {
        return distance;
    }

    @Override
    public void realmSet$distance(String distance) {
        this.distance = distance;
    }

    @Override
    public String realmGet$indexSayHello() {
        return indexSayHello;
    }

    @Override
    public void realmSet$indexSayHello(String indexSayHello) {
        this.indexSayHello = indexSayHello;
    }

    @Override
    public String realmGet$avatarLarge() {
        return avatarLarge;
    }

    @Override
    public void realmSet$avatarLarge(String avatarLarge) {
        this.avatarLarge = avatarLarge;
    }

    @Override
    public int realmGet$vip() {
        return vip;
    }

    @Override
    public String realmGet$signText() {
        return signText;
    }

    @Override
    public void realmSet$signText(String signText) {
        this.signText = signText;
    }

    @Override
    public LevelInfo realmGet$wealthBadge() {
        return wealthBadge;
    }

    @Override
    public void realmSet$wealthBadge(LevelInfo wealthBadge) {
        this.wealthBadge = wealthBadge;
    }

    @Override
    public LevelInfo realmGet$charm() {
        return charm;
    }

    @Override
    public void realmSet$charm(LevelInfo charm) {
        this.charm = charm;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public String realmGet$avatarVideo() {
        return avatarVideo;
    }

    @Override
    public void realmSet$avatarVideo(String avatarVideo) {
        this.avatarVideo = avatarVideo;
    }

    @Override
    public int realmGet$blocked() {
        return blocked;
    }

    @Override
    public void realmSet$blocked(int blocked) {
        this.blocked = blocked;
    }

    @Override
    public String realmGet$avatarVideoPictures() {
        return avatarVideoPictures;
    }

    @Override
    public void realmSet$avatarVideoPictures(String avatarVideoPictures) {
        this.avatarVideoPictures = avatarVideoPictures;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public String realmGet$weChat() {
        return weChat;
    }

    @Override
    public void realmSet$weChat(String weChat) {
        this.weChat = weChat;
    }

    @Override
    public String realmGet$weChatStatus() {
        return weChatStatus;
    }

    @Override
    public void realmSet$weChatStatus(String weChatStatus) {
        this.weChatStatus = weChatStatus;
    }

    @Override
    public String realmGet$isUploadAvatar() {
        return isUploadAvatar;
    }

    @Override
    public void realmSet$isUploadAvatar(String isUploadAvatar) {
        this.isUploadAvatar = isUploadAvatar;
    }

    /**
     * Integer flags, of which TYPE_ONE sets uid in the constructor. As interface members, the
     * constants are implicitly public static final.
     */
    public interface TypeFlags {
        int TYPE_NONE = 0;
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
    }

    /**
     * Key is_upload_avatar, read and written through realmGet$isUploadAvatar and
     * realmSet$isUploadAvatar.
     */
    @SerializedName("is_upload_avatar")
    public String isUploadAvatar;

    @Override
    public String realmGet$constellation() {
        return constellation;
    }

    @Override
    public void realmSet$constellation(String constellation) {
        this.constellation = constellation;
    }

    @Override
    public int realmGet$videoVerified() {
        return videoVerified;
    }

    @Override
    public PersonalProfile realmGet$extension() {
        return extension;
    }


    @Override
    public void realmSet$extension(PersonalProfile extension) {
        this.extension = extension;
    }

    @Override
    public TagGroup realmGet$verifyDetail() {
        return verifyDetail;
    }

    @Override
    public void realmSet$verifyDetail(TagGroup verifyDetail) {
        this.verifyDetail = verifyDetail;
    }

    @Override
    public RealmList<IconInfo> realmGet$tagsName() {
        return tagsName;
    }

    @Override
    public void realmSet$tagsName(RealmList tagsName) {
        this.tagsName = tagsName;
    }

    @Override
    public RealmList<UserTag> realmGet$userTags() {
        return userTags;
    }

    @Override
    public void realmSet$userTags(RealmList userTags) {
        this.userTags = userTags;
    }

    @Override
    public RealmList<IconInfo> realmGet$topRightTags() {
        return topRightTags;
    }

    @Override
    public void realmSet$topRightTags(RealmList topRightTags) {
        this.topRightTags = topRightTags;
    }

    @Override
    public RealmList<IconInfo> realmGet$tags() {
        return tags;
    }

    /**
     * The raw RealmList parameter matches the proxy interface signature. A list of the wrong
     * element type is accepted here but fails when the typed getters read an entry.
     */
    @Override
    public void realmSet$tags(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public Guardian2 realmGet$guardian() {
        return guardian;
    }

    @Override
    public void realmSet$guardian(Guardian2 guardian) {
        this.guardian = guardian;
    }

    /**
     * growing holds Badge rows and is read by getLevels.
     */
    @Override
    public RealmList<Badge> realmGet$growing() {
        return growing;
    }

    @Override
    public void realmSet$growing(RealmList growing) {
        this.growing = growing;
    }

    @Override
    public GuardInfo realmGet$guardStat() {
        return guardStat;
    }

    @Override
    public void realmSet$guardStat(GuardInfo guardStat) {
        this.guardStat = guardStat;
    }

    @Override
    public RealmList<IconInfo> realmGet$tagsVips() {
        return tagsVips;
    }

    @Override
    public void realmSet$tagsVips(RealmList tagsVips) {
        this.tagsVips = tagsVips;
    }

    @Override
    public RealmList realmGet$profile() {
        return profile;
    }

    @Override
    public void realmSet$profile(RealmList profile) {
        this.profile = profile;
    }

    @Override
    public DynamicSection realmGet$blog() {
        return blog;
    }

    @Override
    public String realmGet$clubFreezeAction() {
        return clubFreezeAction;
    }

    @Override
    public MenuListHolder realmGet$albumPhoto() {
        return albumPhoto;
    }

    @Override
    public void realmSet$albumPhoto(MenuListHolder albumPhotoType) {
        this.albumPhoto = albumPhotoType;
    }

    @Override
    public MedalSection realmGet$medals() {
        return medals;
    }

    @Override
    public void realmSet$clubFreezeAction(String clubFreezeAction) {
        this.clubFreezeAction = clubFreezeAction;
    }

    @Override
    public void realmSet$medals(MedalSection medalSection) {
        this.medals = medalSection;
    }

    @Override
    public void realmSet$blog(DynamicSection dynamicSection) {
        this.blog = dynamicSection;
    }

    @Override
    public RealmList realmGet$vipTag() {
        return vipTag;
    }

    @Override
    public void realmSet$vipTag(RealmList vipTag) {
        this.vipTag = vipTag;
    }

    @Override
    public RealmList realmGet$callTags() {
        return callTags;
    }

    @Override
    public void realmSet$callTags(RealmList callTags) {
        this.callTags = callTags;
    }

    @Override
    public int realmGet$videoVerifyTip() {
        return videoVerifyTip;
    }

    @Override
    public void realmSet$videoVerifyTip(int videoVerifyTip) {
        this.videoVerifyTip = videoVerifyTip;
    }

    @Override
    public AdminStatus realmGet$management() {
        return management;
    }

    @Override
    public void realmSet$management(AdminStatus adminStatus) {
        this.management = adminStatus;
    }

    //先删除关联对象和列表，再删除自身
    @Override
    public void delete() {
        // Children go first because once deleteFromRealm runs, the profile is invalid and its
        // realmGet$ links can no longer be read. Each link is null-checked, since a profile may
        // lack any of them.
        if (realmGet$wealthBadge() != null) {
            realmGet$wealthBadge().deleteFromRealm();
        }
        if (realmGet$charm() != null) {
            realmGet$charm().deleteFromRealm();
        }
        // Calls Guardian2.delete, which removes the guardian's icon and then the guardian row.
        if (realmGet$guardian() != null) {
            realmGet$guardian().delete();
        }
        if (realmGet$guardStat() != null) {
            realmGet$guardStat().deleteFromRealm();
        }
        // deleteAllFromRealm removes every Badge in growing from the Realm, not just the links.
        // The same holds for tags below.
        if (realmGet$growing() != null) {
            realmGet$growing().deleteAllFromRealm();
        }
        if (realmGet$tags() != null) {
            realmGet$tags().deleteAllFromRealm();
        }
        // Uses the holder's own delete method rather than deleteFromRealm.
        if (realmGet$albumPhoto() != null) {
            realmGet$albumPhoto().delete();
        }
        // Links not cleared above, such as verifyDetail, extension, live, medals, blog,
        // management, guardianIconUrl and every list except growing and tags, stay in the Realm
        // after this row goes.
        deleteFromRealm();
    }

    /**
     * Badge list that delete clears entry by entry before the profile row goes.
     */
    @SerializedName("growing")
    public RealmList<Badge> growing;

    @Override
    public LiveRoomInfo realmGet$live() {
        return live;
    }

    @Override
    public void realmSet$live(LiveRoomInfo live) {
        this.live = live;
    }

    /**
     * MedalSection from the medals key. delete leaves it.
     */
    @SerializedName("medals")
    public MedalSection medals;

    @SerializedName("club_freeze_action")
    public String clubFreezeAction;

    /**
     * Album holder returned by getPhotoHolder and cleared through its own delete in delete.
     */
    @SerializedName("album_photo")
    public MenuListHolder albumPhoto;

    /** The account role; MainMsgFragment gives role 1 a task bar of 5 steps, others 6. */
    @SerializedName("role")
    public int role;

    /**
     * The get* and set* methods below read and write the fields directly. Several names differ
     * from the field they return, as noted on each.
     */
    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public int getVip() {
        return vip;
    }

    public LevelInfo getWealthBadge() {
        return wealthBadge;
    }

    public LevelInfo getCharm() {
        return charm;
    }

    /**
     * getBlacklisted returns blocked, from the JSON key blocked.
     */
    public int getBlacklisted() {
        return blocked;
    }

    public void setBlacklisted(int blocked) {
        this.blocked = blocked;
    }

    public String getUsername() {
        return username;
    }

    public String getCity() {
        return city;
    }

    public String getSignText() {
        return signText;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns avatarVideoPictures, from the JSON key avatar_video_pictures.
     */
    public String getAvatarVideoPicture() {
        return avatarVideoPictures;
    }

    /**
     * getFollowed and setFollowed use isFollowed, from the JSON key isfollowed.
     */
    public int getFollowed() {
        return isFollowed;
    }

    public void setFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    /**
     * Returns weChatStatus, not weChat.
     */
    public String getWeChatState() {
        return weChatStatus;
    }

    public MenuListHolder getPhotoHolder() {
        return albumPhoto;
    }

    /**
     * Returns tagsName, not tags. tags comes from getVerifyIcons.
     */
    public RealmList<IconInfo> getIcons() {
        return tagsName;
    }

    /**
     * Returns blog, the DynamicSection under the JSON key blog.
     */
    public DynamicSection getDynamicInfo() {
        return blog;
    }

    /**
     * getVideoUrl returns avatarVideo. getVideoPrice and getAudioPrice return the rate texts, not
     * the int rates.
     */
    public String getVideoUrl() { return avatarVideo; }

    public String getVideoPrice() { return videoRateText; }

    public String getAudioPrice() { return audioRateText; }

    public RealmList<IconInfo> getVerifyIcons() { return tags; }

    /**
     * getGreetState returns indexSayHello, from the JSON key index_say_hello.
     */
    public String getGreetState() { return indexSayHello; }

    public RealmList<Badge> getLevels() { return growing; }

    /**
     * getTags returns userTags, not tags. The two lists hold different types, UserTag and
     * IconInfo.
     */
    public RealmList<UserTag> getTags() { return userTags; }

    public Guardian2 getGuard() { return guardian; }

    /**
     * getGuardCover returns guardianIconUrl, a Thumbnail separate from the guardian's own icon.
     */
    public Thumbnail getGuardCover() { return guardianIconUrl; }

    public TagGroup getVerifyDetail() { return verifyDetail; }

    /**
     * getInfoList returns profile, and getLabels returns extension.
     */
    public RealmList<KeyValueItem> getInfoList() { return profile; }

    public PersonalProfile getLabels() { return extension; }
}
