/*
 * All four values stay strings as sent, so no arithmetic happens here.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One VIP offer: total price, duration and price per unit as display strings; selected is "1" for
 * the preselected offer.
 */
public class VipGoodListBean {

    @SerializedName("total")
    public String total;

    @SerializedName("days")
    public String days;

    @SerializedName("unit_price")
    public String unitPrice;

    /**
     * Compared as the string "1"; any other value means not preselected.
     */
    @SerializedName("selected")
    public String selected;
}
