package com.dalretec.modellib.data.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;


import app.profile.ProductRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

public class Product extends RealmObject implements Serializable, ProductRealmProxyInterface {

    @SerializedName("id")
    public String productId;
    @SerializedName("icon")
    public String icon;
    @SerializedName("appstore_buyid")
    public String appstoreBuyId;
    @SerializedName("pay_modes")
    public String payModes;
    @SerializedName("title")
    public String title;
    @SerializedName("title_color")
    public String titleColor;
    @SerializedName("subtitle")
    public String subtitle;
    @SerializedName("subtitle_color")
    public String subtitleColor;
    @SerializedName("description")
    public String description;
    @SerializedName("price")
    public String price;
    @SerializedName("price_text")
    public String priceText;
    @SerializedName("currency")
    public String currency;
    @SerializedName("target")
    public String target;
    @SerializedName("cou_id")
    public String couponId;
    @SerializedName("usable")
    public String usable;


    /**
     * Copies twelve values from the source by position. target, couponId and usable are never set
     * here and stay null. The title joins the source's s() and z() with no separator, so "VIP" and
     * "30 days" give "VIP30 days". String.format turns a null part into the text "null". z() also
     * fills the subtitle.
     */
    public static Product fromSource(@NonNull Product productItem) {
        return new Product(
                productItem.q(),
                productItem.n(),
                productItem.l0(),
                productItem.W0(),
                String.format("%s%s", productItem.s(), productItem.z()),
                productItem.G0(),
                productItem.z(),
                productItem.u0(),
                productItem.r(),
                productItem.C(),
                productItem.Q0(),
                productItem.H0()
        );
    }

    /**
     * Every parameter is a String, so swapping two arguments still compiles; keep fromSource in
     * this exact order.
     */
    public Product(String productId, String icon, String appstoreBuyId, String payModes, String title,
                    String titleColor, String subTitle, String subTitleColor, String description, String price, String priceText, String currency) {
        o(productId);
        k(icon);
        Z(appstoreBuyId);
        K(payModes);
        n(title);
        W(titleColor);
        q(subTitle);
        l0(subTitleColor);
        l(description);
        E(price);
        M(priceText);
        a0(currency);
    }

    /**
     * All fields start null until Gson or a setter fills them.
     */
    public Product() {
    }

    /**
     * Getter and setter names do not pair up. q() reads productId but q(String) writes subtitle,
     * n() reads icon but n(String) writes title, and l0() reads appstoreBuyId but l0(String)
     * writes subtitleColor.
     */
    @Override
    public String q() {
        return productId;
    }

    @Override
    public void o(String productId) {
        this.productId = productId;
    }

    @Override
    public String n() {
        return icon;
    }

    @Override
    public void k(String icon) {
        this.icon = icon;
    }

    @Override
    public String l0() {
        return appstoreBuyId;
    }

    @Override
    public void Z(String appstoreBuyId) {
        this.appstoreBuyId = appstoreBuyId;
    }

    @Override
    public String W0() {
        return payModes;
    }

    @Override
    public void K(String payModes) {
        this.payModes = payModes;
    }

    @Override
    public String s() {
        return title;
    }

    @Override
    public void n(String title) {
        this.title = title;
    }

    @Override
    public String G0() {
        return titleColor;
    }

    @Override
    public void W(String titleColor) {
        this.titleColor = titleColor;
    }

    @Override
    public String z() {
        return subtitle;
    }

    @Override
    public void q(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String u0() {
        return subtitleColor;
    }

    @Override
    public void l0(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    @Override
    public String r() {
        return description;
    }

    @Override
    public void l(String description) {
        this.description = description;
    }

    @Override
    public String C() {
        return price;
    }

    @Override
    public void E(String price) {
        this.price = price;
    }

    @Override
    public String Q0() {
        return priceText;
    }

    @Override
    public void M(String priceText) {
        this.priceText = priceText;
    }

    @Override
    public String H0() {
        return currency;
    }

    @Override
    public void a0(String currency) {
        this.currency = currency;
    }

    /**
     * o() reads target, while o(String) writes productId; j(String) is the target setter.
     */
    @Override
    public String o() {
        return target;
    }

    @Override
    public void j(String target) {
        this.target = target;
    }

    @Override
    public String g0() {
        return couponId;
    }

    @Override
    public void Y(String couponId) {
        this.couponId = couponId;
    }

    @Override
    public String t0() {
        return usable;
    }

    @Override
    public void P(String usable) {
        this.usable = usable;
    }
}
