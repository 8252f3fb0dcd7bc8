/*
 * Declares Realm setters and getters for one name and value string pair.
 */
package app.profile;

/**
 * The accessors of UserProfile (its Realm proxy interface).
 */
public interface UserProfileRealmProxyInterface {
    void realmSet$value(String value);
    void realmSet$name(String name);
    String realmGet$value();
    String realmGet$name();
}
