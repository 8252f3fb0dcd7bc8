package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import app.profile.ChatShellInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Gson-mapped. Every field except icon is a String, including totalShell, so numeric use needs
 * parsing.
 */
public class ChatShellInfo extends RealmObject implements Serializable, ChatShellInfoRealmProxyInterface {

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("location_url")
    public String locationUrl;

    @SerializedName("special_text_two")
    public String specialTextTwo;

    @SerializedName("special_text_two_after")
    public String specialTextTwoAfter;

    @SerializedName("total_shell")
    public String totalShell;

    @SerializedName("ordinary_text_two")
    public String ordinaryTextTwo;

    @SerializedName("text")
    public String text;

    @SerializedName("icon")
    public IconInfo icon;

    @SerializedName("special_text_one")
    public String specialTextOne;

    @SerializedName("ordinary_text_one")
    public String ordinaryTextOne;

    @SerializedName("shell")
    public String shell;

    @SerializedName("more_shell")
    public String moreShell;

    public ChatShellInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Accessor pairs: h5/T1 imageUrl, E1/V2 locationUrl, w5/f2 specialTextOne, X3/E0
     * specialTextTwo, K4/H2 specialTextTwoAfter, g1/z1 ordinaryTextOne, c1/i1 ordinaryTextTwo,
     * Q1/Y1 totalShell, w/s text, n/a icon.
     */
    @Override
    public void E0(String specialTextTwo) {
        this.specialTextTwo = specialTextTwo;
    }

    @Override
    public String E1() {
        return locationUrl;
    }

    @Override
    public void H2(String specialTextTwoAfter) {
        this.specialTextTwoAfter = specialTextTwoAfter;
    }

    @Override
    public String K4() {
        return specialTextTwoAfter;
    }

    @Override
    public String Q1() {
        return totalShell;
    }

    @Override
    public void T1(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void V2(String locationUrl) {
        this.locationUrl = locationUrl;
    }

    @Override
    public String X3() {
        return specialTextTwo;
    }

    @Override
    public void Y1(String totalShell) {
        this.totalShell = totalShell;
    }

    @Override
    public void a(IconInfo icon) {
        this.icon = icon;
    }

    @Override
    public String c1() {
        return ordinaryTextTwo;
    }

    @Override
    public void f2(String specialTextOne) {
        this.specialTextOne = specialTextOne;
    }

    @Override
    public String g1() {
        return ordinaryTextOne;
    }

    @Override
    public String h5() {
        return imageUrl;
    }

    @Override
    public void i1(String ordinaryTextTwo) {
        this.ordinaryTextTwo = ordinaryTextTwo;
    }

    @Override
    public IconInfo n() {
        return icon;
    }

    @Override
    public void s(String text) {
        this.text = text;
    }

    @Override
    public String w() {
        return text;
    }

    @Override
    public String w5() {
        return specialTextOne;
    }

    @Override
    public void z1(String ordinaryTextOne) {
        this.ordinaryTextOne = ordinaryTextOne;
    }

    public String getShell() {
        return shell;
    }

    public String getMoreShell() {
        return moreShell;
    }
}
