/*
 * A Realm model that Gson fills and that is also Serializable, so one class serves storage, JSON
 * and Java serialization.
 */
package com.dalretec.modellib.data.model.gift;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * A gift of the shop: id, name, image, price in gold and type ("multi" for gifts that can combo).
 */
public class Gift extends RealmObject implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("image")
    public String imageUrl;

    @SerializedName("price")
    public int price;

    @SerializedName("type")
    public String type;

    /**
     * The getters return the raw fields; getImage gives imageUrl, which comes from the "image"
     * key.
     */
    public String getName() {
        return name;
    }

    public String getImage() {
        return imageUrl;
    }
}
