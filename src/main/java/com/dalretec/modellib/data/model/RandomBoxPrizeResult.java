/*
 * A plain Gson model whose two fields keep the server's key names and are shown as given.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * The reply of UserApi.openRandomBox (box/openBoxApi): the prize's name and the text to show.
 */
public class RandomBoxPrizeResult {

    @SerializedName("name")
    public String name;

    @SerializedName("msg")
    public String msg;
}
