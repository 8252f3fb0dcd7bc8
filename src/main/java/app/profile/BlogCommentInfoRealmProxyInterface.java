/*
 * Declares the accessor pair of every stored field of BlogCommentInfo: the comment itself, its
 * author and the comment it replies to. A managed object goes through these to reach its Realm
 * row. Counts, dates, ages and floors are all kept as Strings, and charm and tuhao are links to
 * BlogLabelInfo rows.
 */
package app.profile;

import com.dalretec.modellib.data.model.dynamic.BlogLabelInfo;
import io.realm.RealmList;

/**
 * The accessors of BlogCommentInfo (its Realm proxy interface).
 */
public interface BlogCommentInfoRealmProxyInterface {
    void realmSet$vip(String vip);
    String realmGet$vip();
    String realmGet$blogId();
    void realmSet$blogId(String blogId);
    /**
     * praisesNum is a String, not a number; callers must parse it themselves.
     */
    String realmGet$praisesNum();
    void realmSet$praisesNum(String praisesNum);
    /**
     * The replyTo* fields describe the comment being answered and are separate from the comment's
     * own fields.
     */
    String realmGet$replyToDateline();
    void realmSet$replyToDateline(String replyToDateline);
    String realmGet$replyToContent();
    void realmSet$replyToContent(String replyToContent);
    String realmGet$replyToUserId();
    void realmSet$replyToUserId(String replyToUserId);
    String realmGet$replyToNickname();
    void realmSet$replyToNickname(String replyToNickname);
    String realmGet$replyToFloor();
    void realmSet$replyToFloor(String replyToFloor);
    String realmGet$userId();
    void realmSet$userId(String userId);
    String realmGet$nickname();
    void realmSet$nickname(String nickname);
    /**
     * gender is the only int field; its setter is declared further down.
     */
    int realmGet$gender();
    String realmGet$avatar();
    void realmSet$avatar(String avatar);
    String realmGet$replyToId();
    void realmSet$replyToId(String replyToId);
    String realmGet$content();
    void realmSet$content(String content);
    void realmSet$gender(int gender);
    String realmGet$floor();
    void realmSet$floor(String floor);
    String realmGet$age();
    void realmSet$age(String age);
    String realmGet$dateline();
    void realmSet$dateline(String dateline);
    String realmGet$isPraised();
    void realmSet$isPraised(String isPraised);
    String realmGet$username();
    void realmSet$username(String username);
    /**
     * tags is a raw RealmList, so the element type is not checked here.
     */
    void realmSet$tags(RealmList tags);
    /**
     * charm and tuhao are BlogLabelInfo objects, stored as linked rows.
     */
    void realmSet$charm(BlogLabelInfo charm);
    void realmSet$tuhao(BlogLabelInfo tuhao);
    BlogLabelInfo realmGet$tuhao();
    BlogLabelInfo realmGet$charm();
    RealmList realmGet$tags();
}
