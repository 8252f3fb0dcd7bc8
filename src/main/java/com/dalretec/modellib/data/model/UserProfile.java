package com.dalretec.modellib.data.model;

import com.google.gson.annotations.SerializedName;

import app.profile.UserProfileRealmProxyInterface;
import io.realm.RealmObject;

import java.io.Serializable;

/**
 * y(String) and x() pair on value, h(String) and l() on name; both stay null until set or
 * deserialized.
 */
public class UserProfile extends RealmObject implements Serializable, UserProfileRealmProxyInterface {

    @SerializedName("name")
    public String name;
    @SerializedName("value")
    public String value;

    public UserProfile() {
    }


    @Override
    public void y(String value) {
        this.value = value;
    }

    @Override
    public void h(String name) {
        this.name = name;
    }

    @Override
    public String x() {
        return value;
    }

    @Override
    public String l() {
        return name;
    }
}
