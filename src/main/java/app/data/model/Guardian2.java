/*
 * Holds guardian details from JSON as a Realm object: avatar, nickname, a nullable isAngel flag, a
 * link url, a free-call count, a description, an icon Thumbnail and a guard score. The get*
 * methods at the end return these fields under display names. delete removes the linked icon
 * before the guardian row. UserProfile2 holds one in guardian and calls this delete from its own.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.realm.Deletable;
import app.profile.Guardian2RealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Guardian2 extends RealmObject implements Deletable, Guardian2RealmProxyInterface {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickname;
    /**
     * Boxed Integer, so it stays null when the JSON has no is_angel key, unlike the int fields,
     * which fall back to 0.
     */
    @SerializedName("is_angel")
    public Integer isAngel;
    @SerializedName("url")
    public String url;
    @SerializedName("freecall")
    public int freeCall;
    @SerializedName("description")
    public String description;
    @SerializedName("icon")
    public Thumbnail icon;
    @SerializedName("guardscore")
    public int guardScore;

    public Guardian2() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public Integer realmGet$isAngel() {
        return isAngel;
    }

    @Override
    public void realmSet$isAngel(Integer isAngel) {
        this.isAngel = isAngel;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public int realmGet$freeCall() {
        return freeCall;
    }

    @Override
    public void realmSet$freeCall(int freeCall) {
        this.freeCall = freeCall;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public Thumbnail realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$icon(Thumbnail icon) {
        this.icon = icon;
    }

    @Override
    public int realmGet$guardScore() {
        return guardScore;
    }

    @Override
    public void realmSet$guardScore(int guardScore) {
        this.guardScore = guardScore;
    }

    /**
     * The icon row is removed first because after deleteFromRealm this object is invalid and
     * realmGet$icon could no longer be read.
     */
    @Override
    public void delete() {
        if (realmGet$icon() != null) {
            realmGet$icon().deleteFromRealm();
        }

        deleteFromRealm();
    }

    /**
     * Returns the boxed isAngel as is, so unboxing it to int when the key was absent throws
     * NullPointerException. getTitle, getSubtitle and getJumpUrl return nickname, description and
     * url.
     */
    public Integer getGuardState() { return isAngel; }

    public String getAvatar() { return avatar; }

    public String getTitle() { return nickname; }

    public String getSubtitle() { return description; }

    public Thumbnail getIcon() { return icon; }

    public String getJumpUrl() { return url; }
}
