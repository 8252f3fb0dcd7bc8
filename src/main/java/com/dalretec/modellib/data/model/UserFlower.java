/*
 * Tracks a flower count for one user id, with an enabled flag, as a Realm object that has no JSON
 * key mapping. A new instance starts enabled, and copyFrom overwrites all three values from
 * another instance through the accessors.
 */
package com.dalretec.modellib.data.model;

import io.realm.RealmObject;
import app.profile.UserFlowerRealmProxyInterface;

import java.io.Serializable;

public class UserFlower extends RealmObject implements Serializable, UserFlowerRealmProxyInterface {

    public String userId;

    /**
     * A long, so counts well past the int range still fit.
     */
    public long flowerCount;

    public boolean enabled;

    /**
     * Without this call enabled would start false, the Java default for boolean.
     */
    public UserFlower() {
        realmSet$enabled(true);
    }

    /**
     * A null argument throws NullPointerException on the first line; otherwise all three source
     * values, including enabled false, replace this object's values.
     */
    public void copyFrom(UserFlower userFlower) {
        realmSet$userId(userFlower.realmGet$userId());
        realmSet$flowerCount(userFlower.realmGet$flowerCount());
        realmSet$enabled(userFlower.realmGet$enabled());
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

    @Override
    public long realmGet$flowerCount() {
        return flowerCount;
    }

    @Override
    public void realmSet$flowerCount(long flowerCount) {
        this.flowerCount = flowerCount;
    }

    @Override
    public boolean realmGet$enabled() {
        return enabled;
    }

    @Override
    public void realmSet$enabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getUserId() {
        return userId;
    }
}
