/*
 * A plain Gson model of three strings; userid maps to userId and the others keep their names.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One close friend of UserApi.getQingmiList (qingmi).
 */
public class UserRecentInfo {
    @SerializedName("userid")
    public String userId;

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("avatar")
    public String avatar;
}
