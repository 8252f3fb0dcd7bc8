/*
 * Realm-stored list of UserFlower entries kept in UserCache, with static helpers that add or
 * replace an entry by user id and find one. addFlower reads the cached FlowerPopInfo, updates it
 * or creates one, and then saves it back through saveFlowerPopInfo; findFlower only reads. delete
 * clears the linked UserFlower rows.
 */
package com.dalretec.modellib.data.model;

import app.data.realm.Deletable;
import app.data.realm.UserCache;

import app.profile.FlowerPopInfoRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;
import java.util.Date;

public class FlowerPopInfo extends RealmObject implements Deletable, Serializable, FlowerPopInfoRealmProxyInterface {
    public RealmList<UserFlower> userFlowers;

    public FlowerPopInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Set after the proxy call, so every new instance starts with an empty list. addFlower's new-holder
        // path relies on this.
        realmSet$userFlowers(new RealmList());
    }

    /**
     * Matching is by getUserId equality. An entry with the same id is overwritten through copyFrom
     * and saved at once, so no duplicate is added. Example: if the cache holds users a and b,
     * adding a again updates a in place, and the list keeps two entries. Otherwise the flower is
     * appended.
     */
    public static void addFlower(UserFlower userFlower) {
        FlowerPopInfo flowerPopInfo = UserCache.getInstance().getFlowerPopInfo();
        if (flowerPopInfo != null) {
            for (UserFlower local : (RealmList<UserFlower>) flowerPopInfo.realmGet$userFlowers()) {
                if (local.getUserId().equals(userFlower.getUserId())) {
                    local.copyFrom(userFlower);
                    UserCache.getInstance().saveFlowerPopInfo(flowerPopInfo);
                    return;
                }
            }
            flowerPopInfo.realmGet$userFlowers().add(userFlower);
        } else {
            // With no cached holder, a fresh one, which the constructor gives an empty list, gets
            // the flower as its only entry.
            flowerPopInfo = new FlowerPopInfo();
            flowerPopInfo.realmGet$userFlowers().add(userFlower);
        }

        UserCache.getInstance().saveFlowerPopInfo(flowerPopInfo);
    }

    /**
     * Returns the first entry whose id equals userId, or null when there is no cached holder or no
     * match.
     */
    public static UserFlower findFlower(String userId) {
        FlowerPopInfo flowerPopInfo = UserCache.getInstance().getFlowerPopInfo();
        if (flowerPopInfo != null) {
            for (UserFlower local : (RealmList<UserFlower>) flowerPopInfo.realmGet$userFlowers()) {
                if (local.getUserId().equals(userId)) {
                    return local;
                }
            }
        }

        return null;
    }

    public static boolean isExpired(long currentTime, Date lastTime) {
        return false;
    }

    @Override
    public RealmList realmGet$userFlowers() {
        return userFlowers;
    }

    @Override
    public void realmSet$userFlowers(RealmList userFlowers) {
        this.userFlowers = userFlowers;
    }

    /**
     * Removes the listed UserFlower rows from Realm but leaves the FlowerPopInfo row itself. A
     * null list is skipped.
     */
    @Override
    public void delete() {
        if (realmGet$userFlowers() != null){
            realmGet$userFlowers().deleteAllFromRealm();
        }
    }

    /**
     * Removes only the first matching entry. Breaking right after remove stops the loop from
     * iterating on over a list it has just changed.
     */
    public void removeFlower(String userId) {
        for (UserFlower local : (RealmList<UserFlower>) realmGet$userFlowers()) {
            if (local.getUserId().equals(userId)) {
                realmGet$userFlowers().remove(local);
                break;
            }
        }
    }
}
