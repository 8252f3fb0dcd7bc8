package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.BadgeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm element of UserProfile2.growing. It has no primary key and no delete of its own, so the
 * profile removes its badges with deleteAllFromRealm.
 */
public class Badge extends RealmObject implements BadgeRealmProxyInterface {
    @SerializedName("name")
    public String name;
    @SerializedName("level")
    public int level;
    @SerializedName("label")
    public String label;
    @SerializedName("src")
    public String src;
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("value")
    public int value;

    public Badge() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets only label, through m0, so a proxy instance writes to its own storage. level, width,
     * height and value stay 0.
     */
    public Badge(String label) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        m0(label);
    }

    @Override
    public String l() {
        return name;
    }

    @Override
    public void h(String name) {
        this.name = name;
    }

    @Override
    public int N() {
        return level;
    }

    @Override
    public void g(int level) {
        this.level = level;
    }

    @Override
    public String X0() {
        return label;
    }

    @Override
    public void m0(String label) {
        this.label = label;
    }

    /**
     * R() and w(String) read and write src, the same names LinkItem uses for its src.
     */
    @Override
    public String R() {
        return src;
    }

    @Override
    public void w(String src) {
        this.src = src;
    }

    @Override
    public int u4() {
        return width;
    }

    @Override
    public void b0(int width) {
        this.width = width;
    }

    @Override
    public int i0() {
        return height;
    }

    @Override
    public void h0(int height) {
        this.height = height;
    }

    @Override
    public int x() {
        return value;
    }

    @Override
    public void n(int value) {
        this.value = value;
    }

    public String getIconUrl() {
        return src;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
