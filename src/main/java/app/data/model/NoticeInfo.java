/*
 * A single-field Realm-storable Gson object read from the config.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * AppConfig's "ext_info": the notice page address.
 */
public class NoticeInfo extends RealmObject {

    /**
     * Null when the config has no "notice_url" key.
     */
    @SerializedName("notice_url")
    public String noticeUrl;
}
