package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;

import java.io.Serializable;

public class ChatRoomListMsg implements Serializable {
    /**
     * Starts as an empty RealmList, so a missing key does not leave it null.
     */
    @SerializedName("tips")
    public RealmList<ChatRoomUrlMsg> tips = new RealmList<>();
}
