/*
 * Holds a button's text, tag, colors and delay. Gson fills it from the keys in @SerializedName,
 * and Realm stores it as a RealmObject. The realmGet$/realmSet$ methods implement the proxy
 * interface by reading and writing the plain fields. The constructor lets a proxy subclass inject
 * its Realm context.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.ButtonInfoRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Gson-mapped button.
 */
public class ButtonInfo extends RealmObject implements Serializable, ButtonInfoRealmProxyInterface {

    @SerializedName("text")
    public String text;

    @SerializedName("tag")
    public String tag;

    /**
     * The colors are kept as strings exactly as they arrive from JSON.
     */
    @SerializedName("text_color")
    public String textColor;

    @SerializedName("background_color")
    public String backgroundColor;

    /**
     * Gson leaves this at 0 when the key is absent.
     */
    @SerializedName("delay")
    public int delay;

    public ButtonInfo() {
        // Runs only for instances that also implement io.realm.internal.RealmObjectProxy.
        if (this instanceof io.realm.internal.RealmObjectProxy) {
            ((io.realm.internal.RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$textColor() {
        return textColor;
    }

    @Override
    public void realmSet$delay(int delay) {
        this.delay = delay;
    }

    @Override
    public String realmGet$backgroundColor() {
        return backgroundColor;
    }

    @Override
    public void realmSet$backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public int realmGet$delay() {
        return delay;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public void realmSet$textColor(String textColor) {
        this.textColor = textColor;
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    @Override
    public String realmGet$text() {
        return text;
    }
}
