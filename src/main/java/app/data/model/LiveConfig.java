/*
 * Stores live-stream settings from JSON as a Realm object: two int switches, several string
 * options and two linked objects, a ShotConfig under pron and a VideoInfo under liveModeLower.
 * Reads and writes go through the realmGet$/realmSet$ pairs, so a managed proxy can serve them.
 * delete removes the pron ShotConfig and then this row. The VideoInfo in liveModeLower is left in
 * the Realm by this method.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.realm.Deletable;
import app.profile.LiveConfigRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class LiveConfig extends RealmObject implements Deletable, LiveConfigRealmProxyInterface {
    /**
     * liveShow and limited are ints, so a missing JSON key leaves them at 0.
     */
    @SerializedName("liveshow")
    public int liveShow;
    @SerializedName("limited")
    public int limited;
    @SerializedName("qq")
    public String qq;
    @SerializedName("pron")
    public ShotConfig pron;
    /**
     * The JSON key supeishow fills superiShow. The key string, not the field name, has to match
     * the server reply.
     */
    @SerializedName("supeishow")
    public String superiShow;
    @SerializedName("supei_free_pop")
    public String superiFreePop;

    @SerializedName("livemode")
    public String liveMode;

    @SerializedName("livemode_lower")
    public VideoInfo liveModeLower;

    public LiveConfig() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$liveMode() {
        return liveMode;
    }

    @Override
    public void realmSet$liveMode(String liveMode) {
        this.liveMode = liveMode;
    }

    @Override
    public String realmGet$superiShow() {
        return superiShow;
    }

    @Override
    public void realmSet$superiShow(String superiShow) {
        this.superiShow = superiShow;
    }

    @Override
    public String realmGet$superiFreePop() {
        return superiFreePop;
    }

    @Override
    public void realmSet$superiFreePop(String superiFreePop) {
        this.superiFreePop = superiFreePop;
    }

    @Override
    public int realmGet$liveShow() {
        return liveShow;
    }

    @Override
    public void realmSet$liveShow(int liveShow) {
        this.liveShow = liveShow;
    }

    @Override
    public int realmGet$limited() {
        return limited;
    }

    @Override
    public void realmSet$limited(int limited) {
        this.limited = limited;
    }

    @Override
    public String realmGet$qq() {
        return qq;
    }

    @Override
    public void realmSet$qq(String qq) {
        this.qq = qq;
    }

    @Override
    public ShotConfig realmGet$pron() {
        return pron;
    }

    @Override
    public void realmSet$pron(ShotConfig shotConfig) {
        this.pron = shotConfig;
    }

    /**
     * pron goes first because this object can't be read once deleteFromRealm has run. ShotConfig
     * has no delete of its own, so its row is removed directly.
     */
    @Override
    public void delete() {
        if (realmGet$pron() != null) {
            realmGet$pron().deleteFromRealm();
        }
        deleteFromRealm();
    }

    @Override
    public void realmSet$liveModeLower(VideoInfo videoInfo) {
        this.liveModeLower = videoInfo;
    }

    @Override
    public VideoInfo realmGet$liveModeLower() {
        return liveModeLower;
    }
}
