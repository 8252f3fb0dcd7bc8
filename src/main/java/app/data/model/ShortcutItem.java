/*
 * Gson model of a shortcut with icon, label and target strings.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class ShortcutItem {

    @SerializedName("icon")
    public String icon;

    @SerializedName("label")
    public String label;

    @SerializedName("target")
    public String target;
}
