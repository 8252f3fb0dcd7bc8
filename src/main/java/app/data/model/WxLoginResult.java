/*
 * Gson model of a login reply that bundles a PromptInfo, a status string and a SafetyNotice.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class WxLoginResult {

    @SerializedName("result")
    public PromptInfo result;

    @SerializedName("wx_status")
    public String wxStatus;

    @SerializedName("safety_tips")
    public SafetyNotice safetyTips;
}
