/*
 * A Serializable Gson model; both fields map to JSON keys of the same name.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One barrage line: who says it and what.
 */
public class BarrageInfo implements Serializable {

    @SerializedName("nickname")
    public String nickname;

    @SerializedName("content")
    public String content;
}
