/*
 * Holds one tip as a text plus a colour string, read from the JSON keys "text" and "color" and
 * storable as a Realm object; its two accessor pairs only read and write those fields.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.Top_tipsRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * text and color both stay null when their key is missing.
 */
public class Top_tips extends RealmObject implements Serializable, Top_tipsRealmProxyInterface {
    @SerializedName("text")
    public String text;
    /**
     * The colour is not parsed here, so any format check happens where it is used.
     */
    @SerializedName("color")
    public String color;

    public Top_tips() {

    }


    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public String realmGet$text() {
        return this.text;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public String realmGet$color() {
        return this.color;
    }
}
