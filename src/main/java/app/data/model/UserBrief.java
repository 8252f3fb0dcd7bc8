/*
 * Stores a short user summary from JSON as a Realm object: an id, names, an avatar and two lists
 * of icon strings. It has no primary key and no delete method. The constructor leaves both lists
 * null until JSON or a realmSet$ call fills them.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.UserBriefRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class UserBrief extends RealmObject implements UserBriefRealmProxyInterface {
    @SerializedName("userid")
    public String userId;

    @SerializedName("username")
    public String username;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;
    /**
     * RealmList<String> keeps plain strings rather than linked objects, so its entries need no
     * separate delete of each row.
     */
    @SerializedName("icons")
    public RealmList<String> icons;
    @SerializedName("right_icons")
    public RealmList<String> rightIcons;

    public UserBrief() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public RealmList<String> realmGet$icons() {
        return icons;
    }

    /**
     * The parameter is a raw RealmList to match the proxy interface signature. The list is read
     * back typed as RealmList<String>, so a list holding any other element type fails when an
     * entry is read as a String.
     */
    @Override
    public void realmSet$icons(RealmList icons) {
        this.icons = icons;
    }

    @Override
    public RealmList<String> realmGet$rightIcons() {
        return rightIcons;
    }

    @Override
    public void realmSet$rightIcons(RealmList rightIcons) {
        this.rightIcons = rightIcons;
    }
}
