/*
 * Declares Realm getters and setters for a user's id, names, avatar and two lists of icon strings.
 */
package app.profile;

import io.realm.RealmList;

/**
 * The accessors of UserBrief (its Realm proxy interface).
 */
public interface UserBriefRealmProxyInterface {
    String realmGet$userId();
    void realmSet$userId(String userId);
    String realmGet$username();
    void realmSet$username(String username);
    String realmGet$nickname();
    void realmSet$nickname(String nickname);
    String realmGet$avatar();
    void realmSet$avatar(String avatar);
    RealmList<String> realmGet$icons();
    /**
     * The setter takes a raw RealmList while the getter returns RealmList<String>, so the element
     * type is not checked on set.
     */
    void realmSet$icons(RealmList icons);
    RealmList<String> realmGet$rightIcons();
    void realmSet$rightIcons(RealmList rightIcons);
}
