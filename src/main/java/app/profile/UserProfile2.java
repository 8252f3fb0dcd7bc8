/*
 * Declares the accessor contract for a user's profile data. This covers identity strings, integer
 * counters and IconInfo lists such as photos, badges, medals and banners, plus nested models for
 * level, guardian, live room, medal section and dynamic section. Implementers hold all state, and
 * the interface fixes only the type that passes through each accessor. Because it imposes no call
 * order, a getter's result depends on what the implementation stores.
 */
package app.profile;

import app.data.model.AdminStatus;
import app.data.model.Badge;
import app.data.model.GuardInfo;
import app.data.model.Guardian2;
import app.data.model.KeyValueItem;
import app.data.model.LevelInfo;
import app.data.model.LiveRoomInfo;
import app.data.model.MedalSection;
import app.data.model.MenuListHolder;
import app.data.model.PersonalProfile;
import app.data.model.TagGroup;
import app.data.model.Thumbnail;
import app.dynamic.DynamicSection;
import com.dalretec.modellib.data.model.IconInfo;
import com.dalretec.modellib.data.model.UserTag;

public interface UserProfile2 {
    String getNickname();
    void setSex(int v);
    int getAge();
    String getCity();
    /**
     * Photos form a get/set pair over an IconInfo list.
     */
    void setPhotos(ModelList<IconInfo> v);
    void setSignature(String v);
    ModelList<IconInfo> getPhotos();
    String getBirthday();
    String getHometown();
    void setFansCount(int v);
    void setSchool(String v);
    int getFollowCount();
    void setJob(String v);
    void setIcons(ModelList<IconInfo> v);
    void setEmotion(String v);
    int getRank();
    void setIntro(String v);
    void setWebsite(String v);
    /**
     * getKeyValueList and setKeyValues both carry KeyValueItem lists under different names, and
     * the interface does not link them.
     */
    ModelList<KeyValueItem> getKeyValueList();
    ModelList<UserTag> getTags();
    String getLocation();
    MenuListHolder getMenuList();
    int getVisitCount();
    String getAlias();
    /**
     * These badges are IconInfo elements, separate from the Badge-typed list behind getBadgeList
     * and setBadgeList.
     */
    ModelList<IconInfo> getBadges();
    int getScore();
    /**
     * The count read here uses a different name from setLikes, and the interface does not state
     * that they share one value.
     */
    int getLikeCount();
    String getQrCode();
    ModelList<IconInfo> getMedals();
    MedalSection getMedalSection();
    void setRemark(String v);
    AdminStatus getAdminStatus();
    void setBackground(String v);
    String getBackground();
    LevelInfo getLevel();
    ModelList<IconInfo> getBanners();
    String getVoiceIntro();
    void setVoiceIntro(String v);
    /**
     * The next level is a second LevelInfo slot, set through setNextLevel, apart from the current
     * level set through setLevel.
     */
    LevelInfo getNextLevel();
    void setCoins(int v);
    /**
     * Guardian2 and the GuardInfo behind getGuardInfo are two separate guardian-related types,
     * each with its own setter.
     */
    Guardian2 getGuardian();
    void setStatus(int v);
    TagGroup getTagGroup();
    String getMood();
    String getCompany();
    String getMarital();
    void setMarital(String v);
    String getEducation();
    ModelList<IconInfo> getStickers();
    /**
     * Top is written as an int here, not as a boolean.
     */
    void setTop(int v);
    int getVipLevel();
    PersonalProfile getPersonalProfile();
    String getUsername();
    int getRoomCount();
    int getCharm();
    void setDynamicSection(DynamicSection v);
    void setMenuList(MenuListHolder v);
    void setPersonalProfile(PersonalProfile v);
    void setGuardian(Guardian2 v);
    void setGuardInfo(GuardInfo v);
    void setLiveRoom(LiveRoomInfo v);
    void setLevel(LevelInfo v);
    void setAdminStatus(AdminStatus v);
    void setTagGroup(TagGroup v);
    void setMedalSection(MedalSection v);
    void setFrames(ModelList<IconInfo> v);
    void setHeightCm(int v);
    void setThumbnail(Thumbnail v);
    void setNextLevel(LevelInfo v);
    String getNote();
    DynamicSection getDynamicSection();
    void setAge(int v);
    void setMedals(ModelList<IconInfo> v);
    void setVipLevel(int v);
    void setTags(ModelList<UserTag> v);
    void setLocation(String v);
    void setBadges(ModelList<IconInfo> v);
    int getTotalExp();
    String getHobby();
    GuardInfo getGuardInfo();
    void setRank(int v);
    void setAlias(String v);
    void setQrCode(String v);
    String getGiftWall();
    void setLikes(int v);
    void setMood(String v);
    void setCompany(String v);
    int getStarCount();
    /**
     * The flag is a string, while setFlagCount takes a separate int.
     */
    void setFlag(String v);
    String getIdentity();
    void setRoomCount(int v);
    void setStickerText(String v);
    int getMaxLevel();
    String getFansTitle();
    void setBadgeList(ModelList<Badge> v);
    void setTrend(String v);
    Thumbnail getThumbnail();
    String getSubtitle();
    void setCharm(int v);
    void setSubtitle(String v);
    ModelList<IconInfo> getPendants();
    LiveRoomInfo getLiveRoom();
    void setDisplayName(String v);
    void setBanners(ModelList<IconInfo> v);
    ModelList<Badge> getBadgeList();
    void setHometownCode(String v);
    int getRelationCount();
    void setRelation(int v);
    void setKeyValues(ModelList<KeyValueItem> v);
    String getTitle();
    void setPoints(int v);
    int getGuardCount();
    void setFlagCount(int v);
    String getGlobalTitle();
    int getGiftCount();
    /**
     * Privacy is written as a string, so its accepted values are left to the implementation.
     */
    void setPrivacy(String v);
}
