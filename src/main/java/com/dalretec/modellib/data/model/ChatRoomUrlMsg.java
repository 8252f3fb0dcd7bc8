/*
 * A Serializable Gson model; each field maps to the key of the same name.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One piece of a tip line: its text, its colour and the link it opens (may be empty).
 */
public class ChatRoomUrlMsg implements Serializable {

    @SerializedName("text")
    public String text;

    /**
     * Kept as the server's string; nothing here parses it into a colour.
     */
    @SerializedName("color")
    public String color;

    @SerializedName("url")
    public String url;
}
