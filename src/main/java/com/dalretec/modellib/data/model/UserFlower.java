package com.dalretec.modellib.data.model;

import io.realm.RealmObject;
import app.profile.UserFlowerRealmProxyInterface;

import java.io.Serializable;

public class UserFlower extends RealmObject implements Serializable, UserFlowerRealmProxyInterface {

    public String userId;

    public long flowerCount;

    public boolean enabled;

    /**
     * A new instance starts enabled, unlike the Java default of false.
     */
    public UserFlower() {
        a(true);
    }

    /**
     * Copies all three fields from the argument; a null argument throws NullPointerException.
     */
    public void copyFrom(UserFlower userFlower) {
        U1(userFlower.A2());
        b(userFlower.x4());
        a(userFlower.l2());
    }

    @Override
    public String A2() {
        return userId;
    }

    @Override
    public void U1(String userId) {
        this.userId = userId;
    }

    @Override
    public long x4() {
        return flowerCount;
    }

    @Override
    public void b(long flowerCount) {
        this.flowerCount = flowerCount;
    }

    @Override
    public boolean l2() {
        return enabled;
    }

    @Override
    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public String getUserId() {
        return userId;
    }
}
