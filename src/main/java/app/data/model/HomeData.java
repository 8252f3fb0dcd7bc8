/*
 * Realm-stored home screen payload with two Gson-mapped lists: chat items under data and chat
 * sessions under top_list.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class HomeData extends RealmObject {
    /**
     * 普通列表
     */
    @SerializedName("data")
    public RealmList<ChatItem> data;

    /**
     * 置顶列表
     */
    @SerializedName("top_list")
    public RealmList<ChatSession> topList;
}
