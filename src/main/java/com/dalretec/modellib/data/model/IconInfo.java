package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import app.profile.IconInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * The JSON keys "h" and "w" map to height and width. Accessor pairs: V/d height, c0/e width, y/r
 * url, B/A status, p5/B2 isSelf.
 */
public class IconInfo extends RealmObject implements Serializable, IconInfoRealmProxyInterface {
    @SerializedName("url")
    public String url;

    @SerializedName("h")
    public int height;

    @SerializedName("w")
    public int width;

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
    public void A(String status) {
        this.status = status;
    }

    @Override
    public String B() {
        return status;
    }

    @Override
    public void B2(String isSelf) {
        this.isSelf = isSelf;
    }

    @Override
    public int V() {
        return height;
    }

    @Override
    public int c0() {
        return width;
    }

    @Override
    public void d(int height) {
        this.height = height;
    }

    @Override
    public void e(int width) {
        this.width = width;
    }

    @Override
    public String p5() {
        return isSelf;
    }

    @Override
    public void r(String url) {
        this.url = url;
    }

    @Override
    public String y() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getType() { return type; }
}
