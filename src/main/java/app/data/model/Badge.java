/*
 * Holds one badge read from JSON by Gson and stored as a Realm object. Each persisted field has a
 * realmGet$/realmSet$ pair from the proxy interface. A RealmObjectProxy subclass can override
 * those pairs to reach managed storage, while a plain instance just uses its fields. UserProfile2
 * keeps a list of these in growing, reads it through getLevels and removes every entry when its
 * own delete runs.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.BadgeRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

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

    /**
     * The instanceof test is true only for a proxy subclass, so an instance built with plain new
     * skips the context injection and keeps its values in the fields.
     */
    public Badge() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets only label, via realmSet$label, so a proxy writes to its own storage. level, width,
     * height and value stay 0.
     */
    public Badge(String label) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$label(label);
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public String realmGet$src() {
        return src;
    }

    @Override
    public void realmSet$src(String src) {
        this.src = src;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public int realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(int value) {
        this.value = value;
    }

    /**
     * Returns the src field, from the JSON key src, as the icon address. getWidth and getHeight
     * likewise return the raw width and height fields, which are 0 when the JSON lacks them.
     */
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
