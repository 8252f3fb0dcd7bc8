/*
 * Stores a shot interval and an address from JSON as a Realm object. LiveConfig links one under
 * pron and removes it with deleteFromRealm before its own row. shotInterval stays 0 when the key
 * is missing.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.ShotConfigRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class ShotConfig extends RealmObject implements ShotConfigRealmProxyInterface {
    @SerializedName("shotinterval")
    public int shotInterval;

    @SerializedName("addr")
    public String addr;

    /**
     * Only injects the Realm context for proxies; both fields keep their defaults, 0 and null.
     */
    public ShotConfig(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$shotInterval() {
        return shotInterval;
    }

    @Override
    public void realmSet$shotInterval(int shotInterval) {
        this.shotInterval = shotInterval;
    }


    @Override
    public String realmGet$addr() {
        return addr;
    }

    @Override
    public void realmSet$addr(String addr) {
        this.addr = addr;
    }
}
