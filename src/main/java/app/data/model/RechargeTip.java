/*
 * Gson model of a recharge tip: money and content as strings, plus a single button.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.ButtonInfo;

public class RechargeTip {

    @SerializedName("money")
    public String money;

    @SerializedName("content")
    public String content;

    @SerializedName("button")
    public ButtonInfo button;
}
