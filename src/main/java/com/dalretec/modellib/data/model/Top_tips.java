package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.Top_tipsRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * s(String) and w() pair on text, b2(String) and n1() on color; both stay null when their key is
 * missing.
 */
public class Top_tips extends RealmObject implements Serializable, Top_tipsRealmProxyInterface {
    @SerializedName("text")
    public String text;
    @SerializedName("color")
    public String color;

    public Top_tips() {

    }


    @Override
    public void s(String text) {
        this.text = text;
    }

    @Override
    public String w() {
        return this.text;
    }

    @Override
    public void b2(String color) {
        this.color = color;
    }

    @Override
    public String n1() {
        return this.color;
    }
}
