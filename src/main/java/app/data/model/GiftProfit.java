/*
 * One statistic entry from the server: a number, its label and reward text, all strings.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class GiftProfit {
    @SerializedName("number")
    public String number;
    @SerializedName("text")
    public String text;
    @SerializedName("reward_text")
    public String rewardText;
}
