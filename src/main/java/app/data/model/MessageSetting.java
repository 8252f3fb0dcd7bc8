/*
 * Realm-persisted message and call preferences kept as a single row: the constructor gives every
 * new instance primary key 1, so writing a fresh copy with copyToRealmOrUpdate replaces the stored
 * one rather than adding a second.
 */
package app.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import io.realm.annotations.PrimaryKey;

public class MessageSetting extends RealmObject {

    /**
     * Expose matters only to a Gson built to require it; otherwise this field maps by its own name
     * id.
     */
    @Expose
    @PrimaryKey
    public long id;

    @SerializedName("userid")
    public String userId;

    @SerializedName("msgaccept")
    public int msgAccept;//是否接受消息

    @SerializedName("callaccept")
    public int callAccept;//是否接受电话

    @SerializedName("msgcharge")
    public int msgCharge;//是否开启私信收费

    @SerializedName("is_say_hello")
    public String isSayHello;

    /**
     * Gson uses this no-arg constructor, so a payload without id still yields id 1.
     */
    public MessageSetting(){
        setId(1L);
    }

    public String getIsSayHello() {
        return isSayHello;
    }

    public void setIsSayHello(String isSayHello) {
        this.isSayHello = isSayHello;
    }

    public int getMsgAccept() {
        return msgAccept;
    }

    public void setMsgAccept(int msgAccept) {
        this.msgAccept = msgAccept;
    }

    public int getCallAccept() {
        return callAccept;
    }

    public void setCallAccept(int callAccept) {
        this.callAccept = callAccept;
    }

    public int getMsgCharge() {
        return msgCharge;
    }

    public void setMsgCharge(int msgCharge) {
        this.msgCharge = msgCharge;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
