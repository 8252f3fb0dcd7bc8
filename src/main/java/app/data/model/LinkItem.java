/*
 * Stores one gallery entry, an href and an image src, as a Realm object. It has no primary key and
 * no delete of its own. ContentBanner.delete removes all entries of its gallery list with
 * deleteAllFromRealm.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.LinkItemRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class LinkItem extends RealmObject implements LinkItemRealmProxyInterface {
    @SerializedName("href")
    public String href;
    @SerializedName("src")
    public String src;

    public LinkItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$href() {
        return href;
    }

    @Override
    public void realmSet$href(String href) {
        this.href = href;
    }

    @Override
    public String realmGet$src() {
        return src;
    }

    @Override
    public void realmSet$src(String src) {
        this.src = src;
    }
}
