/*
 * Realm object for the scrolling system notice: two message texts and a string show flag.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class SysNoticeRecord extends RealmObject {

    /**
     * <p>滚动公告内容</p>
     */
    @SerializedName("msg_one")
    public String msgOne;

    /**
     * <p>滚动公告内容</p>
     */
    @SerializedName("msg_two")
    public String msgTwo;

    /**
     * <p>公告内容是否在呈现</p>
     */
    @SerializedName("is_show")
    public String isShow;

    /**
     * Realm needs this public no-argument constructor.
     */
    public SysNoticeRecord() {
    }

}
