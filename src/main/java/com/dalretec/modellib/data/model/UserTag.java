/*
 * Holds one user tag, a label and a background colour read from the JSON keys "tag" and
 * "bg_color", storable as a Realm object; its accessors only read and write the two fields.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.UserTagRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * The bgColor colour stays the raw JSON string.
 */
public class UserTag extends RealmObject implements Serializable, UserTagRealmProxyInterface {

    @SerializedName("tag")
    public String tag;

    @SerializedName("bg_color")
    public String bgColor;

    public UserTag() {
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public String realmGet$bgColor() {
        return bgColor;
    }

    @Override
    public void realmSet$bgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
