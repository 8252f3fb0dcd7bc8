/*
 * Declares Realm getters and setters for a user's id, a long flower count and a boolean enabled
 * flag.
 */
package app.profile;

/**
 * The accessors of UserFlower (its Realm proxy interface).
 */
public interface UserFlowerRealmProxyInterface {
    String realmGet$userId();
    void realmSet$userId(String userId);
    long realmGet$flowerCount();
    void realmSet$flowerCount(long flowerCount);
    boolean realmGet$enabled();
    void realmSet$enabled(boolean enabled);
}
