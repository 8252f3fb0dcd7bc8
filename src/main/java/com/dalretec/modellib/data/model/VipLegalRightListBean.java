/*
 * A plain Gson model of two strings named after the server's keys.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One VIP right: its title and icon address.
 */
public class VipLegalRightListBean {

    @SerializedName("title")
    public String title;

    @SerializedName("icon")
    public String icon;
}
