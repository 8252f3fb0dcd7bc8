/*
 * Stores one video address from JSON as a Realm object, and LiveConfig links one under
 * liveModeLower. delete has no linked objects to clear, so it only removes this row through
 * deleteFromRealm.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import app.data.realm.Deletable;
import app.profile.VideoInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class VideoInfo extends RealmObject implements Deletable, VideoInfoRealmProxyInterface {
    @SerializedName("video")
    public String video;

    public VideoInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$video() {
        return video;
    }

    @Override
    public void realmSet$video(String video) {
        this.video = video;
    }

    @Override
    public void delete() {
        deleteFromRealm();
    }
}
