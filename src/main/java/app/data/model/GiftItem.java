/*
 * Describes one gift entry parsed by Gson, with its ids, name, image, integer price, description,
 * tag and count.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class GiftItem {
    @SerializedName("id")
    public String id;

    @SerializedName("giftid")
    public String giftId;

    @SerializedName("name")
    public String name;

    @SerializedName("image")
    public String image;

    @SerializedName("price")
    public int price;

    @SerializedName("desc")
    public String desc;

    @SerializedName("tag")
    public String tag;

    /**
     * The JSON key "num" maps to count.
     */
    @SerializedName("num")
    public int count;
}
