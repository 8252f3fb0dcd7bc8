package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.realm.Deletable;
import app.profile.LiveConfigRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm-stored live settings. It has no primary key, so copyToRealmOrUpdate rejects it and each
 * copyToRealm adds another row.
 */
public class LiveConfig extends RealmObject implements Deletable, LiveConfigRealmProxyInterface {
    @SerializedName("liveshow")
    public int liveShow;
    @SerializedName("limited")
    public int limited;
    @SerializedName("qq")
    public String qq;
    @SerializedName("pron")
    public ShotConfig pron;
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
    public String x1() {
        return liveMode;
    }

    @Override
    public void X0(String liveMode) {
        this.liveMode = liveMode;
    }

    @Override
    public String r2() {
        return superiShow;
    }

    @Override
    public void D0(String superiShow) {
        this.superiShow = superiShow;
    }

    @Override
    public String t5() {
        return superiFreePop;
    }

    @Override
    public void u1(String superiFreePop) {
        this.superiFreePop = superiFreePop;
    }

    @Override
    public int S2() {
        return liveShow;
    }

    @Override
    public void g0(int liveShow) {
        this.liveShow = liveShow;
    }

    @Override
    public int f3() {
        return limited;
    }

    @Override
    public void K(int limited) {
        this.limited = limited;
    }

    @Override
    public String e2() {
        return qq;
    }

    @Override
    public void B0(String qq) {
        this.qq = qq;
    }

    @Override
    public ShotConfig T1() {
        return pron;
    }

    /**
     * a(ShotConfig) and a(VideoInfo) share one name, so a bare a(null) does not compile. Cast the
     * argument.
     */
    @Override
    public void a(ShotConfig shotConfig) {
        this.pron = shotConfig;
    }

    /**
     * Removes the ShotConfig held in pron before this object, because its getters stop working
     * once it is deleted. Needs a write transaction.
     */
    @Override
    public void delete() {
        if (T1() != null) {
            T1().deleteFromRealm();
        }
        deleteFromRealm();
    }

    @Override
    public void a(VideoInfo videoInfo) {
        this.liveModeLower = videoInfo;
    }

    @Override
    public VideoInfo K3() {
        return liveModeLower;
    }
}
