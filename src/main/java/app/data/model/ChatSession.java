/*
 * Realm-stored chat session row mapped from JSON by Gson. It holds the peer's ids, icon and name,
 * two separate unread counters (unread and nimUnread), and the string flags dot and is_their.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

public class ChatSession extends RealmObject {

    @SerializedName("target")
    public String target;

    @SerializedName("userid")
    public String userId;

    @SerializedName("icon")
    public String icon;

    @SerializedName("unread")
    public int unreadCount;

    @SerializedName("nimUnread")
    public int nimUnreadCount;

    @SerializedName("name")
    public String name;

    @SerializedName("dot")
    public String dot;
    @SerializedName("is_their")
    public String isTheir;
}
