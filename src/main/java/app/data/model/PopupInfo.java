/*
 * Title and description text for a popup, parsed by Gson.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class PopupInfo {
    @SerializedName("title")
    public String title;
    @SerializedName("describe")
    public String describe;
}
