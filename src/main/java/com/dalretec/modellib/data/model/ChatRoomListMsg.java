package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.l3;

import java.io.Serializable;

public class ChatRoomListMsg implements Serializable {
    /**
     * Starts as an empty l3, so a missing key does not leave it null.
     */
    @SerializedName("tips")
    public l3<ChatRoomUrlMsg> tips = new l3<>();
}
