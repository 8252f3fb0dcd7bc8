/*
 * A plain Gson model of four strings; sub_title maps to subTitle and the rest keep their key
 * names.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

/**
 * The "datas" of a club invite message: what the card shows and the link it opens.
 */
public class ClubInviteData {

    @SerializedName("title")
    public String title;

    @SerializedName("sub_title")
    public String subTitle;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("url")
    public String url;
}
