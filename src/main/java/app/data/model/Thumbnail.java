/*
 * Stores an image url with a width and height as a Realm object, and the getters return those
 * three fields. Guardian2 links one as its icon and deletes it first in its own delete.
 * UserProfile2 links a separate one as guardianIconUrl.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.ThumbnailRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored image reference. The JSON keys "w" and "h" fill width and height, which stay 0 when
 * absent.
 */
public class Thumbnail extends RealmObject implements ThumbnailRealmProxyInterface {
    @SerializedName("url")
    public String url;
    @SerializedName("w")
    public int width;
    @SerializedName("h")
    public int height;

    public Thumbnail() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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

    /**
     * These getters return url, width and height as stored, with no scaling or null check.
     */
    public String getUrl() { return url; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
