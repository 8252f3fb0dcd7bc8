/*
 * Stores an ad reply in Realm, mapped from JSON by Gson: a timestamp, an optional floating ad and
 * a list of user entries, keyed by a locally set id.
 */
package app.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.data.realm.Deletable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AdPayload extends RealmObject implements Deletable {

    @SerializedName("timestamp")
    public long timestamp;

    @Expose(serialize = false, deserialize = false)
    @PrimaryKey
    public String id;

    @SerializedName("float_ad")
    public PopupAd floatAd;

    @SerializedName("data")
    public RealmList<UserInfo3> data;

    /**
     * Deletes the nested items first, then this object.
     */
    @Override
    public void delete() {
        // Nested rows go first because this object is invalid once deleteFromRealm runs, and its
        // list could no longer be read. Null items are skipped, and the whole method needs an open
        // Realm write transaction.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                UserInfo3 itemRealm = data.get(i);
                if (itemRealm != null) {
                    itemRealm.delete();
                }
            }
            data.deleteAllFromRealm();
        }
        deleteFromRealm();
    }

}
