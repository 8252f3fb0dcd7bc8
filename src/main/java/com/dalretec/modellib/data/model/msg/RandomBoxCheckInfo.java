/*
 * status stays a string, so callers compare "0" and "1" as text; msg is passed on unchanged.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

/**
 * The reply of UserApi.checkBoxOpen (box/boxIsOpen): status "0" = not opened yet, "1" = already
 * opened; msg is the server's text shown otherwise.
 */
public class RandomBoxCheckInfo {

    @SerializedName("status")
    public String status;

    @SerializedName("msg")
    public String msg;
}
