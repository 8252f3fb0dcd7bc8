/*
 * Holds one purchasable item as read from JSON by Gson's @SerializedName keys and stored as a
 * Realm object, with every value kept as a String. Each field has a realmGet$/realmSet$ pair that
 * only reads or writes it, and both the twelve-argument constructor and fromSource go through
 * those setters rather than the fields. fromSource builds a fresh copy of an existing item,
 * merging its title and subtitle into the copy's title. The constructor and fromSource never set
 * target, couponId or usable; they are filled only by Gson, their own setters or direct field
 * writes.
 */
package com.dalretec.modellib.data.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;


import app.profile.ProductRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * Any subclass that overrides the realmGet$/realmSet$ methods sees every value written by the
 * constructor and fromSource, since both call the setters instead of assigning fields.
 */
public class Product extends RealmObject implements Serializable, ProductRealmProxyInterface {

    /**
     * The JSON key is "id" but the field is productId, so code and JSON use different names for
     * the same value.
     */
    @SerializedName("id")
    public String productId;
    @SerializedName("icon")
    public String icon;
    @SerializedName("appstore_buyid")
    public String appstoreBuyId;
    /**
     * Kept as one string exactly as the JSON gives it; nothing in this class splits or checks it.
     */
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
    /**
     * A String, not a number, so a value such as "6.00" stays text and any arithmetic must parse
     * it first.
     */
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
    /**
     * A String rather than a boolean, so the JSON value is kept as text.
     */
    @SerializedName("usable")
    public String usable;


    /**
     * Copies twelve values from the source by position. target, couponId and usable are never set
     * here and stay null. The title joins the source's title and subtitle with no separator, so
     * "VIP" and "30 days" give "VIP30 days". String.format turns a null part into the text "null".
     * The source's subtitle also fills the subtitle.
     */
    public static Product fromSource(@NonNull Product productItem) {
        // The arguments are matched to the constructor only by position and all are Strings, so
        // swapping two of them still compiles and silently puts a value into the wrong field.
        return new Product(
                productItem.realmGet$productId(),
                productItem.realmGet$icon(),
                productItem.realmGet$appstoreBuyId(),
                productItem.realmGet$payModes(),
                String.format("%s%s", productItem.realmGet$title(), productItem.realmGet$subtitle()),
                productItem.realmGet$titleColor(),
                productItem.realmGet$subtitle(),
                productItem.realmGet$subtitleColor(),
                productItem.realmGet$description(),
                productItem.realmGet$price(),
                productItem.realmGet$priceText(),
                productItem.realmGet$currency()
        );
    }

    /**
     * The parameters subTitle and subTitleColor feed the fields subtitle and subtitleColor. Each
     * argument goes through its realmSet$ method unchecked, so a null argument leaves that field
     * null.
     */
    public Product(String productId, String icon, String appstoreBuyId, String payModes, String title,
                    String titleColor, String subTitle, String subTitleColor, String description, String price, String priceText, String currency) {
        realmSet$productId(productId);
        realmSet$icon(icon);
        realmSet$appstoreBuyId(appstoreBuyId);
        realmSet$payModes(payModes);
        realmSet$title(title);
        realmSet$titleColor(titleColor);
        realmSet$subtitle(subTitle);
        realmSet$subtitleColor(subTitleColor);
        realmSet$description(description);
        realmSet$price(price);
        realmSet$priceText(priceText);
        realmSet$currency(currency);
    }

    /**
     * A public no-argument constructor is needed by RealmObject subclasses, and Gson uses it when
     * one exists; every field starts null.
     */
    public Product() {
    }

    /**
     * This pair and every realmGet$/realmSet$ pair below only read or write their field, with no
     * conversion, checking or defaulting.
     */
    @Override
    public String realmGet$productId() {
        return productId;
    }

    @Override
    public void realmSet$productId(String productId) {
        this.productId = productId;
    }

    @Override
    public String realmGet$icon() {
        return icon;
    }

    @Override
    public void realmSet$icon(String icon) {
        this.icon = icon;
    }

    @Override
    public String realmGet$appstoreBuyId() {
        return appstoreBuyId;
    }

    @Override
    public void realmSet$appstoreBuyId(String appstoreBuyId) {
        this.appstoreBuyId = appstoreBuyId;
    }

    @Override
    public String realmGet$payModes() {
        return payModes;
    }

    @Override
    public void realmSet$payModes(String payModes) {
        this.payModes = payModes;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$titleColor() {
        return titleColor;
    }

    @Override
    public void realmSet$titleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    @Override
    public String realmGet$subtitle() {
        return subtitle;
    }

    @Override
    public void realmSet$subtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public String realmGet$subtitleColor() {
        return subtitleColor;
    }

    @Override
    public void realmSet$subtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public String realmGet$priceText() {
        return priceText;
    }

    @Override
    public void realmSet$priceText(String priceText) {
        this.priceText = priceText;
    }

    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public String realmGet$target() {
        return target;
    }

    @Override
    public void realmSet$target(String target) {
        this.target = target;
    }

    @Override
    public String realmGet$couponId() {
        return couponId;
    }

    @Override
    public void realmSet$couponId(String couponId) {
        this.couponId = couponId;
    }

    @Override
    public String realmGet$usable() {
        return usable;
    }

    @Override
    public void realmSet$usable(String usable) {
        this.usable = usable;
    }
}
