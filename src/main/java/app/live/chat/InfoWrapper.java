/*
 * Realm object that links to a single BubbleInfo under the JSON key info.
 */
package app.live.chat;

import com.google.gson.annotations.SerializedName;

import app.profile.InfoWrapperRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored holder for one BubbleInfo.
 */
public class InfoWrapper extends RealmObject implements InfoWrapperRealmProxyInterface {

    @SerializedName("info")
    public BubbleInfo info;

    /**
     * As in BubbleInfo, a managed proxy instance injects its Realm context here and a plain
     * instance skips it. The accessors below use the field directly.
     */
    public InfoWrapper() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public BubbleInfo realmGet$info() {
        return info;
    }

    @Override
    public void realmSet$info(BubbleInfo info) {
        this.info = info;
    }

}
