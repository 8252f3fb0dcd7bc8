/*
 * Declares the accessor pair of every stored DynamicModel field. These cover the author and post
 * content, a video, counters, comments, and the same vip, charm, tuhao and tags fields as
 * BlogCommentInfo. Counts are kept partly as Strings and partly as ints, so callers must know
 * which is which.
 */
package app.profile;

import com.dalretec.modellib.data.model.dynamic.BlogLabelInfo;
import io.realm.RealmList;

/**
 * The accessors of DynamicModel (its Realm proxy interface).
 */
public interface DynamicModelRealmProxyInterface {
    String realmGet$blogId();
    void realmSet$blogId(String blogId);
    String realmGet$userId();
    void realmSet$userId(String userId);
    String realmGet$username();
    void realmSet$username(String username);
    String realmGet$nickname();
    void realmSet$nickname(String nickname);
    String realmGet$avatar();
    void realmSet$avatar(String avatar);
    int realmGet$gender();
    void realmSet$gender(int gender);
    String realmGet$age();
    void realmSet$age(String age);
    String realmGet$description();
    void realmSet$description(String description);
    boolean realmGet$isAdd();
    void realmSet$isAdd(boolean isAdd);
    int realmGet$locked();
    void realmSet$locked(int locked);
    /**
     * pictureList (a raw RealmList) and pictures (a String) are two independent fields.
     */
    RealmList realmGet$pictureList();
    void realmSet$pictureList(RealmList pictureList);
    String realmGet$pictures();
    void realmSet$pictures(String pictures);
    void realmSet$lastTime(String lastTime);
    String realmGet$lastTime();
    String realmGet$city();
    void realmSet$city(String city);
    /**
     * views, flowers and comments are Strings, while praises and shares are ints.
     */
    String realmGet$views();
    void realmSet$views(String views);
    String realmGet$flowers();
    void realmSet$flowers(String flowers);
    int realmGet$praised();
    void realmSet$praised(int praised);
    int realmGet$praises();
    void realmSet$praises(int praises);
    /**
     * blogComment holds the post's comments as a raw RealmList.
     */
    RealmList realmGet$blogComment();
    void realmSet$blogComment(RealmList blogCommentInfoList);
    String realmGet$comments();
    void realmSet$comments(String comments);
    void realmSet$pinned(boolean pinned);
    boolean realmGet$pinned();
    /**
     * The parameter is spelled isfollowed, but the field it sets is isFollowed.
     */
    void realmSet$isFollowed(int isfollowed);
    int realmGet$isFollowed();
    String realmGet$videoRateText();
    void realmSet$videoRateText(String videoRateText);
    /**
     * videoTime is an int; videoRateText and videoUrl are Strings.
     */
    int realmGet$videoTime();
    void realmSet$videoTime(int videoTime);
    String realmGet$videoUrl();
    void realmSet$videoUrl(String videoUrl);
    int realmGet$shares();
    void realmSet$shares(int shares);
    BlogLabelInfo realmGet$tuhao();
    BlogLabelInfo realmGet$charm();
    RealmList realmGet$tags();
    String realmGet$vip();
    void realmSet$tags(RealmList tags);
    void realmSet$charm(BlogLabelInfo charm);
    void realmSet$tuhao(BlogLabelInfo tuhao);
    void realmSet$vip(String vip);
    /**
     * masterMap is a raw RealmList.
     */
    void realmSet$masterMap(RealmList masterMap);
    RealmList realmGet$masterMap();
}
