/*
 * Gson model of a safety notice: title, subtitle, content as a list of strings, a button label and
 * count_down kept as a string.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SafetyNotice {
    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("content")
    public List<String> content;

    @SerializedName("btn")
    public String btn;

    @SerializedName("count_down")
    public String countDown;
}
