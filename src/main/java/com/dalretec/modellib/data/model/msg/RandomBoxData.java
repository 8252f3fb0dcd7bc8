/*
 * Gson fills both fields from the message's JSON by their serialized names; a key missing from the
 * JSON leaves its field null.
 */
package com.dalretec.modellib.data.model.msg;

import com.google.gson.annotations.SerializedName;

/**
 * The "datas" of a random box message: the box's id and its type ("1" premium, "2" rare, "3"
 * epic).
 */
public class RandomBoxData {

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;
}
