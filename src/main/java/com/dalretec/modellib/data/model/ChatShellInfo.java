/*
 * Realm and Gson model for the detail text that ChatRequest_Guardian links to. It holds image and
 * location URLs, ordinary and special text pieces, shell totals and an IconInfo. Ten fields have a
 * realmGet$/realmSet$ pair for the proxy interface. shell and moreShell have no such pair and are
 * read through plain getters instead. The constructor injects the Realm context only on proxy
 * subclasses.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import app.profile.ChatShellInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class ChatShellInfo extends RealmObject implements Serializable, ChatShellInfoRealmProxyInterface {

    /**
     * Both URL fields are kept as strings and stay null when absent.
     */
    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("location_url")
    public String locationUrl;

    /**
     * special_text_two_after is its own JSON key, not derived from special_text_two.
     */
    @SerializedName("special_text_two")
    public String specialTextTwo;

    @SerializedName("special_text_two_after")
    public String specialTextTwoAfter;

    /**
     * Kept as a String, so a numeric total arrives as text and is null when absent.
     */
    @SerializedName("total_shell")
    public String totalShell;

    @SerializedName("ordinary_text_two")
    public String ordinaryTextTwo;

    @SerializedName("text")
    public String text;

    /**
     * A link to a separate IconInfo row, where the h and w keys map to height and width.
     */
    @SerializedName("icon")
    public IconInfo icon;

    @SerializedName("special_text_one")
    public String specialTextOne;

    @SerializedName("ordinary_text_one")
    public String ordinaryTextOne;

    /**
     * shell and moreShell have no realmGet$/realmSet$ pair, unlike the fields above, and are read
     * only through getShell and getMoreShell.
     */
    @SerializedName("shell")
    public String shell;

    @SerializedName("more_shell")
    public String moreShell;

    public ChatShellInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void realmSet$specialTextTwo(String specialTextTwo) {
        this.specialTextTwo = specialTextTwo;
    }

    @Override
    public String realmGet$locationUrl() {
        return locationUrl;
    }

    @Override
    public void realmSet$specialTextTwoAfter(String specialTextTwoAfter) {
        this.specialTextTwoAfter = specialTextTwoAfter;
    }

    @Override
    public String realmGet$specialTextTwoAfter() {
        return specialTextTwoAfter;
    }

    @Override
    public String realmGet$totalShell() {
        return totalShell;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void realmSet$locationUrl(String locationUrl) {
        this.locationUrl = locationUrl;
    }

    @Override
    public String realmGet$specialTextTwo() {
        return specialTextTwo;
    }

    @Override
    public void realmSet$totalShell(String totalShell) {
        this.totalShell = totalShell;
    }

    @Override
    public void realmSet$icon(IconInfo icon) {
        this.icon = icon;
    }

    @Override
    public String realmGet$ordinaryTextTwo() {
        return ordinaryTextTwo;
    }

    @Override
    public void realmSet$specialTextOne(String specialTextOne) {
        this.specialTextOne = specialTextOne;
    }

    @Override
    public String realmGet$ordinaryTextOne() {
        return ordinaryTextOne;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public void realmSet$ordinaryTextTwo(String ordinaryTextTwo) {
        this.ordinaryTextTwo = ordinaryTextTwo;
    }

    @Override
    public IconInfo realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$specialTextOne() {
        return specialTextOne;
    }

    @Override
    public void realmSet$ordinaryTextOne(String ordinaryTextOne) {
        this.ordinaryTextOne = ordinaryTextOne;
    }

    /**
     * Returns the field directly, with no proxy accessor in between.
     */
    public String getShell() {
        return shell;
    }

    /**
     * Returns the field directly, like getShell.
     */
    public String getMoreShell() {
        return moreShell;
    }
}
