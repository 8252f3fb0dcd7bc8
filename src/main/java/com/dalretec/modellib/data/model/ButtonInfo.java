package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.ButtonInfoRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Gson-mapped button. The short-named overrides are plain accessors: w/s text, t/u tag, C3/t1
 * textColor, M4/b1 backgroundColor, o3/D delay.
 */
public class ButtonInfo extends RealmObject implements Serializable, ButtonInfoRealmProxyInterface {

    @SerializedName("text")
    public String text;

    @SerializedName("tag")
    public String tag;

    @SerializedName("text_color")
    public String textColor;

    @SerializedName("background_color")
    public String backgroundColor;

    @SerializedName("delay")
    public int delay;

    public ButtonInfo() {
        // Runs only for instances that also implement io.realm.internal.RealmObjectProxy.
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String C3() {
        return textColor;
    }

    @Override
    public void D(int delay) {
        this.delay = delay;
    }

    @Override
    public String M4() {
        return backgroundColor;
    }

    @Override
    public void b1(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int o3() {
        return delay;
    }

    @Override
    public void s(String text) {
        this.text = text;
    }

    @Override
    public String t() {
        return tag;
    }

    @Override
    public void t1(String textColor) {
        this.textColor = textColor;
    }

    @Override
    public void u(String tag) {
        this.tag = tag;
    }

    @Override
    public String w() {
        return text;
    }
}
