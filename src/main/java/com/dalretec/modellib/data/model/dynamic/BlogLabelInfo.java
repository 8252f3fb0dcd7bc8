/*
 * Holds one label as Gson reads it and as a Realm object: a value, name, level and two icon
 * strings, all kept as JSON text. BlogCommentInfo and DynamicModel each hold two of these, tuhao
 * and charm. Each field has an accessor pair that only reads or writes it.
 */
package com.dalretec.modellib.data.model.dynamic;

import com.google.gson.annotations.SerializedName;

import app.profile.BlogLabelInfoRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

public class BlogLabelInfo extends RealmObject implements Serializable, BlogLabelInfoRealmProxyInterface {

    @SerializedName("value")
    public String value;

    @SerializedName("name")
    public String name;

    /**
     * A String, so comparing levels in order needs parsing first.
     */
    @SerializedName("level")
    public String level;

    /**
     * "icons" and "icon" are separate keys.
     */
    @SerializedName("icons")
    public String icons;

    @SerializedName("icon")
    public String icon;

    /**
     * All five fields start null and stay null for any key the JSON omits.
     */
    public BlogLabelInfo() {
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public String realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$level(String level) {
        this.level = level;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$icons() {
        return icons;
    }

    @Override
    public void realmSet$icons(String icons) {
        this.icons = icons;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }
}
