/*
 * Gson model for a live session's cover image, category and target string.
 */
package app.club.model;

import com.google.gson.annotations.SerializedName;

public class LiveInfo {
    @SerializedName("cover_img")
    public String coverImg;
    @SerializedName("live_category")
    public String liveCategory;
    @SerializedName("target")
    public String target;
}
