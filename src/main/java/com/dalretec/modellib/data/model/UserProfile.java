/*
 * Stores one name and value pair read from the JSON keys "name" and "value" and storable as a
 * Realm object; its four accessors only read and write the two fields.
 */
package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.UserProfileRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * value and name both stay null until set or deserialized.
 */
public class UserProfile extends RealmObject implements Serializable, UserProfileRealmProxyInterface {

    @SerializedName("name")
    public String name;
    /**
     * A String, so whatever the JSON key holds is kept as text rather than converted.
     */
    @SerializedName("value")
    public String value;

    public UserProfile() {
    }


    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }
}
