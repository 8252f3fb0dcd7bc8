/*
 * Stores a banner from JSON as a Realm object keyed by the integer key, with a url, a container
 * string and a gallery list of LinkItem entries. delete removes the gallery entries before the
 * banner itself, since the list can no longer be read once its owner row is gone.
 */
package app.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.data.realm.Deletable;
import app.profile.ContentBannerRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import io.realm.annotations.PrimaryKey;

public class ContentBanner extends RealmObject implements Deletable, ContentBannerRealmProxyInterface {
    /**
     * One shared unmanaged instance with key 0 and a null url, gallery and container; a field
     * written on it is seen by every holder of EMPTY.
     */
    public static final ContentBanner EMPTY = new ContentBanner();

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public RealmList realmGet$gallery() {
        return gallery;
    }

    @Override
    public void realmSet$gallery(RealmList gallery) {
        this.gallery = gallery;
    }

    @Override
    public String realmGet$container() {

        return container;
    }

    @Override
    public void realmSet$container(String container) {
        this.container = container;
    }

    @Override
    public int realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(int key) {
        this.key = key;
    }

    /**
     * Primary key. With no SerializedName, Gson matches it by the field name key.
     */
    @PrimaryKey
    @Expose
    public int key;
    @SerializedName("url")
    public String url;
    @SerializedName("gallery")
    public RealmList<LinkItem> gallery;
    @SerializedName("container")
    public String container;

    public ContentBanner() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void delete() {
        if (realmGet$gallery() != null) {
            realmGet$gallery().deleteAllFromRealm();
        }
        deleteFromRealm();
    }

    public interface MediaKind {
        String KIND_WEBVIEW = "webview";
        String KIND_IMAGE = "image";
    }
}
