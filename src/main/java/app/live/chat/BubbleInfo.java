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

    /**
     * Int field that reads 0 when residue_time is missing.
     */
    @SerializedName("residue_time")
    public int residueTime;

    @SerializedName("content_color")
    public String contentColor;

    @SerializedName("senduserinfo")
    public UserBrief senderUserInfo;

    /**
     * Realm proxies get their object context injected here. Plain instances skip this step.
     */
    public BubbleInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void C1(String str) {
        this.bubbleColor = str;
    }

    @Override
    public String I() {
        return this.content;
    }

    @Override
    public void I1(String str) {
        this.contentColor = str;
    }

    @Override
    public String L2() {
        return this.bubbleColor;
    }

    @Override
    public int L3() {
        return this.residueTime;
    }

    @Override
    public void a(UserBrief userBrief) {
        this.senderUserInfo = userBrief;
    }

    @Override
    public UserBrief h3() {
        return this.senderUserInfo;
    }

    @Override
    public void j0(int residueTime) {
        this.residueTime = residueTime;
    }

    @Override
    public String l1() {
        return this.contentColor;
    }

    @Override
    public void v(String str) {
        this.content = str;
    }

}
