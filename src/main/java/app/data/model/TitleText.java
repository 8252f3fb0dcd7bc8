/*
 * Plain Gson holder for a title and its copywriting text, not stored.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class TitleText {
    @SerializedName("title")
    public String title;
    @SerializedName("copywriting")
    public String copywriting;
}
