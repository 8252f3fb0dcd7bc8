/*
 * Gson maps the reply's "list" key straight onto the field. The object is never stored in Realm.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The reply of NearbyApi.getSecurityMenu (securitymenu): the actions a manager may take on a user,
 * each a label and a target (a mimilive link or an address to fetch).
 */
public class MenuGroup {
    /**
     * Stays null when the reply has no "list" key, since Gson leaves absent fields untouched.
     */
    @SerializedName("list")
    public List<ShortcutItem> list;
}
