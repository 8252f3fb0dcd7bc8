/*
 * Declares Realm getters and setters for a shot configuration's int interval and String address.
 */
package app.profile;

/**
 * The accessors of ShotConfig (its Realm proxy interface).
 */
public interface ShotConfigRealmProxyInterface {
    int realmGet$shotInterval();
    void realmSet$shotInterval(int shotInterval);
    String realmGet$addr();
    void realmSet$addr(String addr);
}
