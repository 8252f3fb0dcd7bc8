/*
 * Describes a gift offer parsed by Gson: its display texts, a guard score and the Gift object,
 * with a count.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;
import com.dalretec.modellib.data.model.gift.Gift;

public class GiftInfo2 {

    @SerializedName("title")
    public String title;

    @SerializedName("subtitle")
    public String subtitle;

    @SerializedName("description")
    public String description;

    @SerializedName("guardscore")
    public String guardScore;

    @SerializedName("gift")
    public Gift gift;

    /**
     * Parsed as an int, so a missing key gives 0.
     */
    @SerializedName("gift_num")
    public int giftNum;

}
