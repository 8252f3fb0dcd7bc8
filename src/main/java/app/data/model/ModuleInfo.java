/*
 * A Realm-storable Gson object. The tab's style is the only field.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

/**
 * One tab entry of AppConfig's hometab, blogtab, livetab and liveshowtab lists.
 */
public class ModuleInfo extends RealmObject {

    /**
     * Kept as the raw string from the server.
     */
    @SerializedName("style")
    public String style;
}
