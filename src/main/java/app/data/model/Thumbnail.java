package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.ThumbnailRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored image reference. The JSON keys "w" and "h" fill width and height, which stay 0 when
 * absent. c0() and e(int) handle width, and V() and d(int) handle height.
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
    public String y() {
        return url;
    }

    @Override
    public void r(String url) {
        this.url = url;
    }

    @Override
    public int c0() {
        return width;
    }

    @Override
    public void e(int width) {
        this.width = width;
    }

    @Override
    public int V() {
        return height;
    }

    @Override
    public void d(int height) {
        this.height = height;
    }

    public String getUrl() { return url; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
