/*
 * Declares the accessor pair of every stored Guardian2 field: name, avatar, url, texts, scores and
 * a linked Thumbnail icon.
 */
package app.profile;

import app.data.model.Thumbnail;

/**
 * The accessors of Guardian2 (its Realm proxy interface).
 */
public interface Guardian2RealmProxyInterface {
    String realmGet$avatar();
    void realmSet$avatar(String avatar);
    String realmGet$nickname();
    void realmSet$nickname(String nickname);
    /**
     * isAngel is a boxed Integer, so it can be null; unboxing a null value into an int throws a
     * NullPointerException.
     */
    Integer realmGet$isAngel();
    void realmSet$isAngel(Integer isAngel);
    String realmGet$url();
    void realmSet$url(String url);
    int realmGet$freeCall();
    void realmSet$freeCall(int freeCall);
    String realmGet$description();
    void realmSet$description(String description);
    /**
     * icon links a Thumbnail row.
     */
    Thumbnail realmGet$icon();
    void realmSet$icon(Thumbnail icon);
    int realmGet$guardScore();
    void realmSet$guardScore(int guardScore);
}
