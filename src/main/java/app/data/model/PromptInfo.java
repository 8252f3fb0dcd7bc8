/*
 * Gson model of a prompt with a title, subtitle, description, tips and a list of buttons.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ButtonInfo;

import java.util.ArrayList;
import java.util.List;

public class PromptInfo {
    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("describe")
    public String describe;

    /**
     * It starts as an empty list, so a reply without a button key leaves no null. An explicit null
     * in the JSON still replaces it.
     */
    @SerializedName("button")
    public List<ButtonInfo> button = new ArrayList<>();

    @SerializedName("tips")
    public String tips;
}
