/*
 * Groups four GiftProfit entries for profile statistics, each mapped from its own JSON key.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class GiftStatistics {

    @SerializedName("shell_profit")
    public GiftProfit shellProfit;

    @SerializedName("talk_time")
    public GiftProfit talkTime;

    @SerializedName("get_charm")
    public GiftProfit charmGain;

    @SerializedName("received_gift")
    public GiftProfit receivedGift;

}
