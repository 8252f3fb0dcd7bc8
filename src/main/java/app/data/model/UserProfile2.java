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
 * Realm-stored user profile filled by Gson from the keys in each SerializedName. Its accessors
 * come from y4, and many share a name but take different parameter types, so check the argument
 * type before calling one. For example, c(int) sets uid but c(RealmList) sets topRightTags. p()
 * reads avatar, while p(String) sets nickname and p(int) sets vip.
 */
public class UserProfile2 extends RealmObject implements Deletable, UserProfile2RealmProxyInterface {
    /**
     * Primary key: two stored profiles cannot share a uid. It has no SerializedName, so Gson reads
     * it under its own field name.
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
    /**
     * Flags such as online, vip and videoVerified are ints, so they stay 0 when their key is
     * missing.
     */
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
    @SerializedName("is_real_verifty")
    public int isRealVerified;
    @SerializedName("lastlogin")
    public String lastLogin;
    /**
     * isPay, weChatStatus and isUploadAvatar are kept as the strings received, not parsed into
     * numbers or booleans.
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

    @SerializedName("verify_detail")
    public TagGroup verifyDetail;
    @SerializedName("tags")
    public RealmList<IconInfo> tags;
    @SerializedName("tags_name")
    public RealmList<IconInfo> tagsName;
    @SerializedName("tags_top_right")
    public RealmList<IconInfo> topRightTags;
    //用户个人标签
    @SerializedName("user_tags")
    public RealmList<UserTag> userTags;
    @SerializedName("guardian")
    public Guardian2 guardian;
    @SerializedName("guardian_icon_url")
    public Thumbnail guardianIconUrl;
    @SerializedName("guardstat")
    public GuardInfo guardStat;
    @SerializedName("tags_vips")
    public RealmList<IconInfo> tagsVips;
    @SerializedName("blocked")
    public int blocked;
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
    @SerializedName("live")
    public LiveRoomInfo live;
    @SerializedName("extension")
    public PersonalProfile extension;

    /**
     * Realm's proxy subclass also runs this constructor. The context is injected first so the
     * setter calls below act on the proxy's storage rather than on plain fields.
     */
    public UserProfile2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Starts uid at TYPE_ONE, i.e. 1. Gson builds through this no-argument constructor, so a
        // payload without "uid" keeps 1.
        c(TypeFlags.TYPE_ONE);
        // These lists start empty, so a missing key leaves them empty instead of null. An explicit
        // JSON null still replaces them. growing and profile get no default.
        a(new RealmList<>());
        e(new RealmList<>());
        r((new RealmList<>()));
        G((new RealmList<>()));
        c((new RealmList<>()));
        C((new RealmList<>()));
        d(new RealmList<>());
    }

    @Override
    public Thumbnail o2() {
        return guardianIconUrl;
    }

    @Override
    public void b(Thumbnail guardianIconUrl) {
        this.guardianIconUrl = guardianIconUrl;
    }

    @Override
    public int u() {
        return uid;
    }

    /**
     * Overload: c(RealmList) sets topRightTags instead.
     */
    @Override
    public void c(int uid) {
        this.uid = uid;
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
    public String O3() {
        return birthday;
    }

    @Override
    public void E2(String birthday) {
        this.birthday = birthday;
    }

    @Override
    public int M() {
        return age;
    }

    /**
     * i(String) sets userId, while this int form sets age.
     */
    @Override
    public void i(int age) {
        this.age = age;
    }

    @Override
    public int H() {
        return gender;
    }

    @Override
    public void b(int gender) {
        this.gender = gender;
    }

    @Override
    public String X() {
        return city;
    }

    @Override
    public void F(String city) {
        this.city = city;
    }

    @Override
    public void m(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int Z0() {
        return setInfo;
    }

    @Override
    public void k(int setInfo) {
        this.setInfo = setInfo;
    }

    @Override
    public int y0() {
        return online;
    }

    @Override
    public void u(int online) {
        this.online = online;
    }

    @Override
    public int v5() {
        return isRealVerified;
    }

    @Override
    public void R(int isRealVerified) {
        this.isRealVerified = isRealVerified;
    }

    @Override
    public void p(int vip) {
        this.vip = vip;
    }

    @Override
    public void E(int videoVerified) {
        this.videoVerified = videoVerified;
    }

    @Override
    public int Y1() {
        return videoRate;
    }

    @Override
    public void V(int videoRate) {
        this.videoRate = videoRate;
    }

    @Override
    public String b0() {
        return videoRateText;
    }

    @Override
    public void C(String videoRateText) {
        this.videoRateText = videoRateText;
    }

    @Override
    public int V2() {
        return audioRate;
    }

    @Override
    public void Q(int audioRate) {
        this.audioRate = audioRate;
    }

    @Override
    public String D3() {
        return audioRateText;
    }

    @Override
    public void O0(String audioRateText) {
        this.audioRateText = audioRateText;
    }

    @Override
    public String n3() {
        return chatRateText;
    }

    @Override
    public void o0(String chatRateText) {
        this.chatRateText = chatRateText;
    }

    @Override
    public int M0() {
        return isFollowed;
    }

    /**
     * Sets isFollowed, while m(String) sets avatar.
     */
    @Override
    public void m(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    @Override
    public int e5() {
        return giftNum;
    }

    @Override
    public void A(int giftNum) {
        this.giftNum = giftNum;
    }

    @Override
    public String T0() {
        return lastLogin;
    }

    @Override
    public void H(String lastLogin) {
        this.lastLogin = lastLogin;
    }

    @Override
    public String M5() {
        return isPay;
    }

    @Override
    public void O2(String isPay) {
        this.isPay = isPay;
    }

    @Override
    public String U0() {
        return distance;
    }

    @Override
    public void k0(String distance) {
        this.distance = distance;
    }

    @Override
    public String f0() {
        return indexSayHello;
    }

    @Override
    public void j0(String indexSayHello) {
        this.indexSayHello = indexSayHello;
    }

    @Override
    public String B1() {
        return avatarLarge;
    }

    @Override
    public void y1(String avatarLarge) {
        this.avatarLarge = avatarLarge;
    }

    @Override
    public int K() {
        return vip;
    }

    @Override
    public String D0() {
        return signText;
    }

    @Override
    public void d0(String signText) {
        this.signText = signText;
    }

    /**
     * Q() reads wealthBadge, while Q(int) sets audioRate.
     */
    @Override
    public LevelInfo Q() {
        return wealthBadge;
    }

    @Override
    public void b(LevelInfo wealthBadge) {
        this.wealthBadge = wealthBadge;
    }

    @Override
    public LevelInfo P() {
        return charm;
    }

    /**
     * Sets charm, the field P() returns, whatever the parameter is called.
     */
    @Override
    public void a(LevelInfo wealthBadge) {
        this.charm = wealthBadge;
    }

    @Override
    public int B() {
        return status;
    }

    @Override
    public void v(int status) {
        this.status = status;
    }

    @Override
    public String S() {
        return avatarVideo;
    }

    @Override
    public void G(String avatarVideo) {
        this.avatarVideo = avatarVideo;
    }

    @Override
    public int k4() {
        return blocked;
    }

    @Override
    public void w(int blocked) {
        this.blocked = blocked;
    }

    @Override
    public String w0() {
        return avatarVideoPictures;
    }

    @Override
    public void I(String avatarVideoPictures) {
        this.avatarVideoPictures = avatarVideoPictures;
    }

    @Override
    public String p() {
        return avatar;
    }

    @Override
    public String K5() {
        return weChat;
    }

    @Override
    public void l1(String weChat) {
        this.weChat = weChat;
    }

    /**
     * P1() reads weChatStatus, but P1(String) writes isUploadAvatar.
     */
    @Override
    public String P1() {
        return weChatStatus;
    }

    @Override
    public void T2(String weChatStatus) {
        this.weChatStatus = weChatStatus;
    }

    @Override
    public String S1() {
        return isUploadAvatar;
    }

    @Override
    public void P1(String isUploadAvatar) {
        this.isUploadAvatar = isUploadAvatar;
    }

    /**
     * Plain int constants. TYPE_ONE is the uid the constructor assigns.
     */
    public interface TypeFlags {
        int TYPE_NONE = 0;
        int TYPE_ONE = 1;
        int TYPE_TWO = 2;
    }

    /**
     * Declared among the methods but parsed and stored like the fields above. The same holds for
     * growing, medals, clubFreezeAction and albumPhoto further down.
     */
    @SerializedName("is_upload_avatar")
    public String isUploadAvatar;

    @Override
    public String J1() {
        return constellation;
    }

    @Override
    public void k2(String constellation) {
        this.constellation = constellation;
    }

    @Override
    public int n2() {
        return videoVerified;
    }

    @Override
    public PersonalProfile W2() {
        return extension;
    }


    @Override
    public void a(PersonalProfile extension) {
        this.extension = extension;
    }

    @Override
    public TagGroup R4() {
        return verifyDetail;
    }

    @Override
    public void a(TagGroup verifyDetail) {
        this.verifyDetail = verifyDetail;
    }

    @Override
    public RealmList<IconInfo> p0() {
        return tagsName;
    }

    @Override
    public void e(RealmList tagsName) {
        this.tagsName = tagsName;
    }

    @Override
    public RealmList<UserTag> J0() {
        return userTags;
    }

    @Override
    public void d(RealmList userTags) {
        this.userTags = userTags;
    }

    @Override
    public RealmList<IconInfo> P0() {
        return topRightTags;
    }

    @Override
    public void c(RealmList topRightTags) {
        this.topRightTags = topRightTags;
    }

    @Override
    public RealmList<IconInfo> L() {
        return tags;
    }

    @Override
    public void a(RealmList tags) {
        this.tags = tags;
    }

    @Override
    public Guardian2 Q2() {
        return guardian;
    }

    @Override
    public void a(Guardian2 guardian) {
        this.guardian = guardian;
    }

    /**
     * growing has no default list, so this returns null on a fresh profile until it is set or
     * parsed.
     */
    @Override
    public RealmList<Badge> s5() {
        return growing;
    }

    @Override
    public void o(RealmList growing) {
        this.growing = growing;
    }

    @Override
    public GuardInfo g4() {
        return guardStat;
    }

    @Override
    public void a(GuardInfo guardStat) {
        this.guardStat = guardStat;
    }

    @Override
    public RealmList<IconInfo> U1() {
        return tagsVips;
    }

    @Override
    public void r(RealmList tagsVips) {
        this.tagsVips = tagsVips;
    }

    /**
     * Like growing, profile is null until set or parsed.
     */
    @Override
    public RealmList I2() {
        return profile;
    }

    @Override
    public void u(RealmList profile) {
        this.profile = profile;
    }

    @Override
    public DynamicSection b5() {
        return blog;
    }

    @Override
    public String j1() {
        return clubFreezeAction;
    }

    @Override
    public MenuListHolder J4() {
        return albumPhoto;
    }

    @Override
    public void a(MenuListHolder albumPhotoType) {
        this.albumPhoto = albumPhotoType;
    }

    @Override
    public MedalSection N4() {
        return medals;
    }

    @Override
    public void q1(String clubFreezeAction) {
        this.clubFreezeAction = clubFreezeAction;
    }

    @Override
    public void a(MedalSection medalSection) {
        this.medals = medalSection;
    }

    @Override
    public void a(DynamicSection dynamicSection) {
        this.blog = dynamicSection;
    }

    @Override
    public RealmList C5() {
        return vipTag;
    }

    @Override
    public void G(RealmList vipTag) {
        this.vipTag = vipTag;
    }

    @Override
    public RealmList N3() {
        return callTags;
    }

    @Override
    public void C(RealmList callTags) {
        this.callTags = callTags;
    }

    @Override
    public int E4() {
        return videoVerifyTip;
    }

    @Override
    public void c0(int videoVerifyTip) {
        this.videoVerifyTip = videoVerifyTip;
    }

    @Override
    public AdminStatus O1() {
        return management;
    }

    @Override
    public void a(AdminStatus adminStatus) {
        this.management = adminStatus;
    }

    //先删除关联对象和列表，再删除自身
    @Override
    public void delete() {
        // Must run inside a write transaction on a managed profile. Realm does not cascade
        // deletes, and once this object is deleted its getters throw. Every linked object
        // therefore has to be read and removed before the final deleteFromRealm.
        if (Q() != null) {
            Q().deleteFromRealm();
        }
        if (P() != null) {
            P().deleteFromRealm();
        }
        if (Q2() != null) {
            // Guardian2.delete also removes the guardian's icon Thumbnail.
            Q2().delete();
        }
        if (g4() != null) {
            g4().deleteFromRealm();
        }
        if (s5() != null) {
            // deleteAllFromRealm removes the Badge rows themselves, not only the links, so any
            // other object pointing at them loses them too.
            s5().deleteAllFromRealm();
        }
        if (L() != null) {
            L().deleteAllFromRealm();
        }
        if (J4() != null) {
            J4().delete();
        }
        // Comes last because the getters used above stop working after this call.
        deleteFromRealm();
    }

    @SerializedName("growing")
    public RealmList<Badge> growing;

    @Override
    public LiveRoomInfo q0() {
        return live;
    }

    @Override
    public void a(LiveRoomInfo live) {
        this.live = live;
    }

    @SerializedName("medals")
    public MedalSection medals;

    @SerializedName("club_freeze_action")
    public String clubFreezeAction;

    @SerializedName("album_photo")
    public MenuListHolder albumPhoto;

    /** The account role; MainMsgFragment gives role 1 a task bar of 5 steps, others 6. */
    @SerializedName("role")
    public int role;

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

    public String getAvatarVideo() {
        return avatarVideo;
    }

    public String getAvatarVideoPicture() {
        return avatarVideoPictures;
    }

    public int getFollowed() {
        return isFollowed;
    }

    public void setFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getBlackState() {
        return blocked;
    }

    public void setBlackState(int blocked) {
        this.blocked = blocked;
    }

    public String getWeChatState() {
        return weChatStatus;
    }

    public DynamicSection getBlog() {
        return blog;
    }

    public MenuListHolder getPhotoHolder() {
        return albumPhoto;
    }

    public RealmList<IconInfo> getIcons() {
        return tagsName;
    }

    public DynamicSection getDynamicInfo() {
        return blog;
    }

    public String getVideoUrl() { return avatarVideo; }

    public DynamicSection getBlogInfo() { return blog; }

    public String getVideoPrice() { return videoRateText; }

    public String getAudioPrice() { return audioRateText; }

    public RealmList<IconInfo> getVerifyIcons() { return tags; }

    public String getGreetState() { return indexSayHello; }

    public RealmList<Badge> getLevels() { return growing; }

    public TagGroup getVerifyInfo() { return verifyDetail; }

    public RealmList<UserTag> getTags() { return userTags; }

    public Guardian2 getGuard() { return guardian; }

    public Thumbnail getGuardCover() { return guardianIconUrl; }

    /** The server's id of the user (userid), not the store's key uid. */
    public String getUid() { return userId; }

    public TagGroup getVerifyDetail() { return verifyDetail; }

    public RealmList<KeyValueItem> getInfoList() { return profile; }

    public PersonalProfile getLabels() { return extension; }
}
