package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;

import app.profile.BlogLabelInfoRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * value, name and level are all Strings; parse level before any numeric comparison.
 */
public class BlogLabelInfo extends RealmObject implements Serializable, BlogLabelInfoRealmProxyInterface {

    @SerializedName("value")
    public String value;

    @SerializedName("name")
    public String name;

    @SerializedName("level")
    public String level;

    /**
     * "icons" and "icon" are separate keys: d0() and q0(String) handle icons, n() and k(String)
     * handle icon.
     */
    @SerializedName("icons")
    public String icons;

    @SerializedName("icon")
    public String icon;

    public BlogLabelInfo() {
    }

    @Override
    public String x() {
        return value;
    }

    @Override
    public void y(String value) {
        this.value = value;
    }

    @Override
    public String N() {
        return level;
    }

    @Override
    public void a3(String level) {
        this.level = level;
    }

    @Override
    public String l() {
        return name;
    }

    @Override
    public void h(String name) {
        this.name = name;
    }

    @Override
    public String d0() {
        return icons;
    }

    @Override
    public void q0(String icons) {
        this.icons = icons;
    }

    @Override
    public void k(String icon) {
        this.icon = icon;
    }

    @Override
    public String n() {
        return icon;
    }
}
