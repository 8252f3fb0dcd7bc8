/*
 * Realm-persisted, Gson-mapped chat bubble holding text, bubble and text colours, an int
 * remaining-time count and the sender's brief profile. The public fields carry the JSON keys, and
 * each realmGet$/realmSet$ pair reads or writes its field directly to meet the Realm proxy
 * interface. InfoWrapper stores one of these.
 */
package app.live.chat;

import com.google.gson.annotations.SerializedName;

import app.data.model.UserBrief;

import app.profile.BubbleInfoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

/**
 * 聊天气泡信息
 */
public class BubbleInfo extends RealmObject implements BubbleInfoRealmProxyInterface {
    @SerializedName("content")
    public String content;

    @SerializedName("bubble_color")
    public String bubbleColor;

    @SerializedName("residue_time")
    public int residueTime;

    @SerializedName("content_color")
    public String contentColor;

    @SerializedName("senduserinfo")
    public UserBrief senderUserInfo;

    /**
     * A managed Realm proxy subclass also runs this constructor and must have its object context
     * injected before use. A plain instance created by Gson or by new skips the step.
     */
    public BubbleInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The setters and getters below touch only the backing field, with no validation or null
     * checks.
     */
    @Override
    public void realmSet$bubbleColor(String bubbleColor) {
        this.bubbleColor = bubbleColor;
    }

    @Override
    public String realmGet$content() {
        return this.content;
    }

    @Override
    public void realmSet$contentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    @Override
    public String realmGet$bubbleColor() {
        return this.bubbleColor;
    }

    @Override
    public int realmGet$residueTime() {
        return this.residueTime;
    }

    @Override
    public void realmSet$senderUserInfo(UserBrief userBrief) {
        this.senderUserInfo = userBrief;
    }

    @Override
    public UserBrief realmGet$senderUserInfo() {
        return this.senderUserInfo;
    }

    @Override
    public void realmSet$residueTime(int residueTime) {
        this.residueTime = residueTime;
    }

    @Override
    public String realmGet$contentColor() {
        return this.contentColor;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

}
