/*
 * Realm and Gson model for an icon: image url, size, an isself flag, status and type. url, height,
 * width, isSelf and status each have a realmGet$/realmSet$ pair. getUrl, getWidth, getHeight and
 * getType are plain getters, and type has no Realm accessor pair.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import app.profile.IconInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * The JSON keys "h" and "w" map to height and width.
 */
public class IconInfo extends RealmObject implements Serializable, IconInfoRealmProxyInterface {
    @SerializedName("url")
    public String url;

    /**
     * Ints default to 0 when the h or w key is absent.
     */
    @SerializedName("h")
    public int height;

    @SerializedName("w")
    public int width;

    /**
     * Kept as a String, not a boolean, exactly as the JSON gives it.
     */
    @SerializedName("isself")
    public String isSelf;

    @SerializedName("status")
    public String status;

    /** The icon's kind; "1" and "2" mark verification icons. */
    @SerializedName("type")
    public String type;

    public IconInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$isSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    @Override
    public int realmGet$height() {
        return height;
    }

    @Override
    public int realmGet$width() {
        return width;
    }

    @Override
    public void realmSet$height(int height) {
        this.height = height;
    }

    @Override
    public void realmSet$width(int width) {
        this.width = width;
    }

    @Override
    public String realmGet$isSelf() {
        return isSelf;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    /**
     * Returns the same field as realmGet$url.
     */
    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The only way to read type, since it has no realmGet$ accessor.
     */
    public String getType() { return type; }
}
