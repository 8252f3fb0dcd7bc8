package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.UserTagRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * u(String) and t() pair on tag, f3(String) and s1() on bgColor; the colour stays the raw JSON
 * string.
 */
public class UserTag extends RealmObject implements Serializable, UserTagRealmProxyInterface {

    @SerializedName("tag")
    public String tag;

    @SerializedName("bg_color")
    public String bgColor;

    public UserTag() {
    }

    @Override
    public void u(String tag) {
        this.tag = tag;
    }

    @Override
    public String t() {
        return tag;
    }

    @Override
    public String s1() {
        return bgColor;
    }

    @Override
    public void f3(String bgColor) {
        this.bgColor = bgColor;
    }
}
