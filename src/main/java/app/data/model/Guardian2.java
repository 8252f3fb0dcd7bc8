package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.realm.Deletable;
import app.profile.Guardian2RealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored guardian linked from UserProfile2.guardian. Deleting the profile calls delete()
 * here.
 */
public class Guardian2 extends RealmObject implements Deletable, Guardian2RealmProxyInterface {
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("nickname")
    public String nickname;
    /**
     * Integer rather than int, so a missing or null is_angel stays null and can be told apart from
     * 0.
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
    public String p() {
        return avatar;
    }

    @Override
    public void m(String avatar) {
        this.avatar = avatar;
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
    public Integer n0() {
        return isAngel;
    }

    @Override
    public void a(Integer isAngel) {
        this.isAngel = isAngel;
    }

    @Override
    public String y() {
        return url;
    }

    @Override
    public void r(String url) {
        this.url = url;
    }

    @Override
    public int f1() {
        return freeCall;
    }

    @Override
    public void k0(int freeCall) {
        this.freeCall = freeCall;
    }

    /**
     * r() reads description, while r(String) writes url. y() is the url getter.
     */
    @Override
    public String r() {
        return description;
    }

    @Override
    public void l(String description) {
        this.description = description;
    }

    @Override
    public Thumbnail n() {
        return icon;
    }

    @Override
    public void a(Thumbnail icon) {
        this.icon = icon;
    }

    @Override
    public int R0() {
        return guardScore;
    }

    @Override
    public void t(int guardScore) {
        this.guardScore = guardScore;
    }

    /**
     * The icon Thumbnail goes first because this object's getters throw after it is deleted. Needs
     * a write transaction.
     */
    @Override
    public void delete() {
        if (n() != null) {
            n().deleteFromRealm();
        }

        deleteFromRealm();
    }

    public Integer getGuardState() { return isAngel; }

    public String getAvatar() { return avatar; }

    public String getTitle() { return nickname; }

    public String getSubtitle() { return description; }

    public Thumbnail getIcon() { return icon; }

    public String getJumpUrl() { return url; }
}
