/*
 * One selectable price entry in a Gson-parsed list. is_checked arrives as a string flag, and the
 * price, its display text, success tips and tip are all strings.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public class PriceOption {
    @SerializedName("is_checked")
    public String isChecked;

    @SerializedName("supei_id")
    public String supeiId;

    @SerializedName("price")
    public String price;

    @SerializedName("price_text")
    public String priceText;

    @SerializedName("success_tips")
    public String successTips;

    @SerializedName("tip")
    public String tip;

}
